package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One media item of a gallery: its uri, its type (0 image, 1 video, 2 GIF, 3 audio, 4 document),
 * its MIME type and its thumbnail.
 */
public interface GalleryMediaItem {
    Uri getUri();

    int getType();

    String getMimeType();

    /** A thumbnail about size pixels across, or null when there is none. */
    Bitmap loadThumbnail(int size);
}
