/*
 * Loading side of one thumbnail request: it describes the item by its URI and decodes the item's
 * bitmap at the camera_thumb_size dimension.
 */
package app.ui;

import android.graphics.Bitmap;

import com.zalbelia.R;
import com.zalbelia.gallery.MediaGalleryFragmentBase;

/**
 * Loads thumbnail data.
 */

public class CameraThumbnailSource implements ThumbnailTask {

    public final CameraMediaAdapter adapter;
    public final MediaThumbView thumbView;
    public final GalleryMediaItem mediaItem;

    public CameraThumbnailSource(
            CameraMediaAdapter adapter,
            MediaThumbView thumbnailView,
            GalleryMediaItem mediaItem) {
        this.adapter = adapter;
        this.thumbView = thumbnailView;
        this.mediaItem = mediaItem;
    }

    @Override
    public String getDescription() {
        return MediaDescriptions.describe(mediaItem.getUri());
    }

    @Override
    public Bitmap getThumbnail() {
        // the view has been rebound to another item
        if (thumbView.getTag() != this) {
            // Returning null skips the decode for a view that no longer shows this item.
            return null;
        }
        Bitmap bitmap = this.mediaItem.loadThumbnail(
                adapter.fragment.activity.getResources().getDimensionPixelSize(R.dimen.camera_thumb_size));
        // A failed decode yields the MISSING_THUMBNAIL marker instead of null, so the binder shows
        // a type icon.
        return bitmap == null ? MediaGalleryFragmentBase.MISSING_THUMBNAIL : bitmap;
    }
}
