/*
 * Applies the result of one thumbnail load to one thumb view, but only while the view's tag is
 * still the task that made it, so a reused view never shows a stale item. Real bitmaps are shown
 * cropped, fading in from the placeholder when not cached. The MISSING_THUMBNAIL marker instead
 * shows a centred icon chosen by media type.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.zalbelia.R;
import com.zalbelia.gallery.MediaGalleryFragmentBase;

/**
 * Sets actual data on the provided view.
 */

public class CameraThumbnailBinder implements ThumbnailCallback {

    public final CameraMediaAdapter adapter;
    public final MediaThumbView thumbView;
    public final ThumbnailTask loader;
    public final GalleryMediaItem mediaItem;

    public CameraThumbnailBinder(
            CameraMediaAdapter adapter,
            MediaThumbView thumbnailView,
            ThumbnailTask loader,
            GalleryMediaItem mediaItem
            ) {
        this.adapter = adapter;
        this.thumbView = thumbnailView;
        this.loader = loader;
        this.mediaItem = mediaItem;
    }

    @Override
    public void reset() {
        // Leaves the view as a bare placeholder, matching a freshly bound view before its load
        // finishes.
        thumbView.setBackgroundColor(adapter.placeholderColor);
        thumbView.setImageDrawable(null);
    }

    @Override
    public void onLoadEmpty() {
    }

    @Override
    public void onBitmapLoaded(Bitmap b, boolean isCached) {
        if (thumbView.getTag() == loader) {
            if (b != MediaGalleryFragmentBase.MISSING_THUMBNAIL) {
                thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Removes the placeholder color from behind the loaded image.
                thumbView.setBackgroundResource(0);
                ((ThumbnailImageView) thumbView).bitmap = b;
                // Cached bitmaps appear at once; fresh loads fade in from the placeholder drawable
                // over 150 ms.
                if (isCached) {
                    thumbView.setImageBitmap(b);
                } else {
                    TransitionDrawable drawable = new TransitionDrawable(
                            new Drawable[]{
                                    adapter.placeholderDrawable,
                                    new BitmapDrawable(adapter.fragment.activity.getResources(), b)
                            });
                    // Cross-fade fades the placeholder out while the bitmap fades in, instead of
                    // drawing the bitmap over it.
                    drawable.setCrossFadeEnabled(true);
                    drawable.startTransition(150);
                    thumbView.setImageDrawable(drawable);
                }
            } else {
                thumbView.setScaleType(ImageView.ScaleType.CENTER);
                // Type 0 shows a picture icon, 1 and 2 a video icon, 3 an audio icon on the
                // scrubber color, 4 a file icon by MIME type, and any other type no image.
                int mediaType = mediaItem.getType();
                if (mediaType == 0) {
                    thumbView.setBackgroundColor(adapter.placeholderColor);
                    thumbView.setImageResource(R.drawable.ic_missing_thumbnail_picture);
                } else if (mediaType == 1 || mediaType == 2) {
                    thumbView.setBackgroundColor(adapter.placeholderColor);
                    thumbView.setImageResource(R.drawable.ic_missing_thumbnail_video);
                } else if (mediaType == 3) {
                    thumbView.setBackgroundColor(ResourceColors
                            .getColor(adapter.fragment.activity, R.color.music_scrubber));
                    thumbView.setImageResource(R.drawable.gallery_audio_item);
                } else if (mediaType == 4) {
                    thumbView.setBackgroundColor(adapter.placeholderColor);
                    thumbView.setImageDrawable(FileIcons
                            .getIcon(adapter.fragment.activity, mediaItem.getMimeType(), null, false));
                } else {
                    thumbView.setBackgroundColor(adapter.placeholderColor);
                    thumbView.setImageResource(0);
                }
            }
        }
    }
}
