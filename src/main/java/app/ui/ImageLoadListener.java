package app.ui;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Told how a thumbnail load for a view goes.
 */
public interface ImageLoadListener {
    default void onLoadStarted() {
    }

    /** The largest side, in pixels, that the loaded image may have. */
    int getMaxSize();

    void onImageLoaded(View view, Bitmap bitmap, MediaMessage mediaMessage);

    void onLoadFailed(View view);

    default void onLoadCancelled() {
    }
}
