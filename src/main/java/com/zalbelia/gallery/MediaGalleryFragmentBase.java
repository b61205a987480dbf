package com.zalbelia.gallery;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import app.ui.MediaLoader;

/**
 * Base of the media gallery's pages. MISSING_THUMBNAIL marks, by identity, a thumbnail that could
 * not be loaded.
 */
public abstract class MediaGalleryFragmentBase extends Fragment {
    public static final Bitmap MISSING_THUMBNAIL = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    public final MediaLoader mediaLoader = new MediaLoader();
}
