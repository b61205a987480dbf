/*
 * Keeps a final reference to the media gallery fragment in a BaseTask subclass.
 */
package app.ui;

import com.zalbelia.gallery.MediaGalleryFragment;

public class MediaGalleryFragmentHolder extends BaseTask {
    public final MediaGalleryFragment fragment;

    public MediaGalleryFragmentHolder(MediaGalleryFragment fragment) {
        this.fragment = fragment;
    }
}
