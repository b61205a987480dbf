package app.ui;

import android.graphics.Bitmap;

/**
 * Told on the main thread how a thumbnail load goes.
 */
public interface ThumbnailCallback {
    /** The load starts and nothing is cached: show the placeholder. */
    void reset();

    /** The load gave nothing. */
    void onLoadEmpty();

    void onBitmapLoaded(Bitmap bitmap, boolean isCached);
}
