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
    default int getMaxSize() {
        return getCount();
    }

    /** The same as getMaxSize, under the name some listeners give it. */
    default int getCount() {
        return getMaxSize();
    }

    default void onLoadCancelled() {
    }

    void onImageLoaded(View view, Bitmap bitmap, MediaMessage mediaMessage);

    void onLoadFailed(View view);

    default void onLoadCancelled() {
    }
}
