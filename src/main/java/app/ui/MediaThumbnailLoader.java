/*
 * Loads one gallery item's thumbnail for the adapter's loader, using a cache key built from the
 * item's URI. getThumbnail returns null without loading when the view has been rebound to another
 * loader or the holder has no adapter position (-1).
 */
package app.ui;

import android.graphics.Bitmap;

import com.zalbelia.gallery.MediaGalleryFragmentBase;

public class MediaThumbnailLoader implements ThumbnailTask {
    public final GalleryMediaItem item;
    public final MediaThumbView holder;
    public final MediaGalleryItemViewHolder itemState;
    public final MediaGalleryAdapter adapter;

    public MediaThumbnailLoader(MediaGalleryAdapter adapter, MediaThumbView holder, MediaGalleryItemViewHolder itemState, GalleryMediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.itemState = itemState;
        this.item = item;
    }

    @Override
    public String getDescription() {
        return MediaThumbnails.buildCacheKey(item.getUri());
    }

    @Override
    public Bitmap getThumbnail() {
        if (holder.getTag() != this || itemState.getAdapterPosition() == -1) {
            return null;
        }
        // The thumbnail is loaded at the fragment's thumbnailSize.
        final Bitmap thumb = item.loadThumbnail(adapter.fragment.thumbnailSize);
        // A null thumbnail becomes the MISSING_THUMBNAIL marker, which keeps "no image" apart from a
        // skipped load.
        return thumb != null ? thumb : MediaGalleryFragmentBase.MISSING_THUMBNAIL;
    }
}
