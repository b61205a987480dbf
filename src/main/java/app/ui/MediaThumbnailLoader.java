package app.ui;

import android.graphics.Bitmap;

import com.zalbelia.gallery.MediaGalleryFragmentBase;

/**
 * Produces one item's thumbnail. Each bind creates a new loader and stores it as the view's tag.
 */
public class MediaThumbnailLoader implements ThumbnailProvider {
    public final MediaItem item;
    public final MediaThumbnailView holder;
    public final MediaGalleryItemViewHolder itemState;
    public final MediaGalleryAdapter adapter;

    public MediaThumbnailLoader(MediaGalleryAdapter adapter, MediaThumbnailView holder, MediaGalleryItemViewHolder itemState, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.itemState = itemState;
        this.item = item;
    }

    @Override
    public String getCacheKey() {
        return TlsUtils.buildCacheKey(item.getUri());
    }

    @Override
    public Bitmap getThumbnail() {
        // Returns null when the view has been rebound to another loader or the holder has no
        // adapter position, so stale work stops early.
        if (holder.getTag() != this || itemState.getAdapterPosition() == -1) {
            return null;
        }
        final Bitmap thumb = item.createThumbnail(adapter.fragment.thumbnailSize);
        // A null thumbnail becomes the NO_THUMBNAIL marker, which keeps "no image" apart from a
        // skipped load.
        return thumb != null ? thumb : MediaGalleryFragmentBase.NO_THUMBNAIL;
    }
}
