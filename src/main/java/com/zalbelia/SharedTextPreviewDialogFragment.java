/*
 * Builds a dialog view that shows a shared text and, when a link preview can be made from it, a
 * preview block with the link's URL and a download button. It sets the base class's mediaFetcher
 * and previewView, and gives the fragment and the button to the download button's click listener.
 */
package com.zalbelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import app.ui.GifVideoAutoDownloadClickListener;
import app.ui.LinkPreview;
import app.ui.MediaFetcher;
import app.ui.TaskRunner;

/**
 * The preview of a shared text with the preview of its first link; a GIF or MP4 link's media can be
 * downloaded from it.
 */
public class SharedTextPreviewDialogFragment extends BaseSharedPreviewDialogFragment {
    /**
     * The arguments key for the shared text; newInstance writes it and onCreateView reads it.
     */
    public static final String ARG_TEXT = "text";

    public LinkPreview linkPreview;
    public TaskRunner taskExecutor = new TaskRunner();
    /** The downloaded media, once there. */
    public File downloadedFile;

    public static SharedTextPreviewDialogFragment newInstance(String text) {
        SharedTextPreviewDialogFragment fragment = new SharedTextPreviewDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shared_text_preview, container, false);
        String text = requireArguments().getString(ARG_TEXT);
        // The code allows LinkPreview.of to return null; then the URL line is set to empty text
        // and the preview block is gone.
        linkPreview = LinkPreview.of(text);
        // Fetched link media goes into a link_media folder under the app's private files
        // directory, from the fixed link-media server address.
        mediaFetcher = new MediaFetcher(new File(requireContext().getFilesDir(), "link_media"), MediaFetcher.LINK_MEDIA_SERVER_URL);
        ((TextView) view.findViewById(R.id.shared_text)).setText(text);
        previewView = view.findViewById(R.id.link_preview);
        ((TextView) view.findViewById(R.id.preview_url)).setText(linkPreview == null ? "" : linkPreview.url);
        // GONE rather than INVISIBLE, so a text with no preview takes no space for the block.
        previewView.setVisibility(linkPreview == null ? View.GONE : View.VISIBLE);
        View download = view.findViewById(R.id.preview_download);
        download.setOnClickListener(new GifVideoAutoDownloadClickListener(this, download));
        return view;
    }
}
