package app.ui;

import android.graphics.Bitmap;

/**
 * One thumbnail to load: its cache key and the load, which runs off the main thread.
 */
public interface ThumbnailTask {
    String getDescription();

    /** The thumbnail, or null when there is nothing to show any more. */
    Bitmap getThumbnail();
}
