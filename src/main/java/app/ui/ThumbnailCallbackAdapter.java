/*
 * Applies product image load results to a row's thumbnail. A usable bitmap is shown
 * center-cropped, a missing or empty one is replaced by a centered business icon on white, and a
 * failed load shows a solid gray fill.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.R;

public class ThumbnailCallbackAdapter implements ImageLoadListener {
    public final ProductGalleryViewHolder holder;

    public ThumbnailCallbackAdapter(ProductGalleryViewHolder productGalleryViewHolder) {
        holder = productGalleryViewHolder;
    }

    @Override
    public int getMaxSize() {
        // The loader's thumbnail size caps the image.
        return holder.fragment.productImageLoader.getThumbnailSize();
    }

    @Override
    public void onImageLoaded(View view, Bitmap bitmap, MediaMessage cv) {
        // A bitmap with zero width or height is treated the same as a null bitmap.
        if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
            holder.thumb.setVisibility(View.VISIBLE);
            holder.thumb.setImageResource(R.drawable.ic_business);
            holder.thumb.setBackgroundColor(ResourceColors.getColor(holder.thumb.getContext(), R.color.white));
            holder.thumb.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            // The scale type is set on every path because the view may have been left in CENTER by
            // an earlier placeholder.
            holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.thumb.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadFailed(View view) {
        holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.thumb.setImageDrawable(new ColorDrawable(0xFF888888));
    }

    @Override
    public void onLoadCancelled() {

    }
}
