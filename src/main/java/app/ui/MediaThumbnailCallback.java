package app.ui;

import android.graphics.Bitmap;

import com.zalbelia.gallery.MediaGalleryFragmentBase;

public class MediaThumbnailCallback implements ThumbnailListener {
    public final MediaItem item;
    public final MediaThumbnailView holder;
    public final ThumbnailProvider loader;
    public final MediaGalleryAdapter adapter;

    public MediaThumbnailCallback(MediaGalleryAdapter adapter,MediaThumbnailView holder, ThumbnailProvider loader, MediaItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.loader = loader;
        this.item = item;
    }

    @Override
    public void onLoadCancelled() {
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, boolean success) {
        final Bitmap bm;

        // Results are ignored once the fragment has no activity.
        if (adapter.fragment.getActivity() == null) return;

        // The bitmap is applied only if the view still carries the loader that started this load,
        // so a rebound view keeps its newer image.
        if (holder.getTag() == loader) {
            // NO_THUMBNAIL is turned back into null, and a failed load is passed on as !success.
            bm = bitmap == MediaGalleryFragmentBase.NO_THUMBNAIL ? null : bitmap;
            TlsUtils.applyThumbnail(holder, item, bm, adapter.fragment.placeholderColor, adapter.fragment.missingThumbnail, !success);
        }
    }

    @Override
    public void showPlaceholder() {
        holder.setBackgroundColor(adapter.fragment.placeholderColor);
        holder.setImageDrawable(null);
    }
}
