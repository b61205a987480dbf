/*
 * Keeps a final reference to the media gallery activity in a BaseHolder subclass.
 */
package app.ui;

import com.zalbelia.gallery.MediaGalleryActivity;

public class MediaGalleryActivityHolder extends BaseHolder {
    public final MediaGalleryActivity activity;

    public MediaGalleryActivityHolder(MediaGalleryActivity activity) {
        this.activity = activity;
    }
}
