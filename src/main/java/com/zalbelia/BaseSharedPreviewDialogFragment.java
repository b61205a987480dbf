package com.zalbelia;

import androidx.fragment.app.DialogFragment;

import app.ui.LinkPreviewView;
import app.ui.MediaFetcher;

/**
 * Base of the dialogs that preview what is shared into the app.
 */
public abstract class BaseSharedPreviewDialogFragment extends DialogFragment {
    public LinkPreviewView previewView;
    public MediaFetcher mediaFetcher;
}
