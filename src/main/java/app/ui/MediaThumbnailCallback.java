/*
 * Receives the result of one thumbnail load and applies it to the view. It acts only while the
 * view is still tagged with the loader that started the load, so a recycled view does not show
 * another item's image.
 */
package app.ui;

import android.graphics.Bitmap;

import com.zalbelia.gallery.MediaGalleryFragmentBase;

public class MediaThumbnailCallback implements ThumbnailCallback {
    public final GalleryMediaItem item;
    public final MediaThumbView holder;
    public final ThumbnailTask loader;
    public final MediaGalleryAdapter adapter;

    public MediaThumbnailCallback(MediaGalleryAdapter adapter,MediaThumbView holder, ThumbnailTask loader, GalleryMediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, boolean isCached) {
        final Bitmap bm;

        // A null activity means the fragment is no longer attached, so the result is dropped.
        if (adapter.fragment.getActivity() == null) return;

        if (holder.getTag() == loader) {
            // MISSING_THUMBNAIL is turned back into null; a load that is not from the cache fades in.
            bm = bitmap == MediaGalleryFragmentBase.MISSING_THUMBNAIL ? null : bitmap;
            MediaThumbnails.applyThumbnail(holder, item, bm, adapter.fragment.placeholderColor, adapter.fragment.missingThumbnail, !isCached);
        }
    }

    @Override
    public void reset() {
        // Resets the view to the placeholder color with no image.
        holder.setBackgroundColor(adapter.fragment.placeholderColor);
        holder.setImageDrawable(null);
    }
}
