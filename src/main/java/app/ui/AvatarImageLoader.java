/*
 * Image-load callback that fills one ImageView. It caps the image at the popup's thumbnail size
 * and shows the loaded bitmap. If the bitmap is null, it shows a video placeholder drawable. If
 * loading fails, it paints the view's background gray and leaves the current image in place.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.R;
import com.zalbelia.notification.PopupNotification;

/**
 * Loads an image into an ImageView, capped at the popup's thumbnail size.
 */
public class AvatarImageLoader implements ImageLoadListener {

    public final PopupNotification popup;
    public final ImageView imageView;

    public AvatarImageLoader(PopupNotification popup, ImageView imageView) {
        this.popup = popup;
        this.imageView = imageView;
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public int getMaxSize() {
        return popup.thumbnailSize.getSize();
    }

    @Override
    public void onImageLoaded(View view, Bitmap bitmap, MediaMessage mediaMessage) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // A null bitmap still counts as a finished load, so the placeholder is shown here
            // instead of the gray failure color.
            imageView.setImageResource(R.drawable.media_video);
        }
    }

    @Override
    public void onLoadFailed(View view) {
        imageView.setBackgroundColor(Color.GRAY);
    }
}
