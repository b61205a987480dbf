/*
 * Image-load callback for a ThumbnailButton, capped at the popup's thumbnail size. A loaded bitmap
 * is shown on the button. A null bitmap shows the generic image placeholder. A failed load puts a
 * gray drawable on the button.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zalbelia.R;
import com.zalbelia.components.button.ThumbnailButton;
import com.zalbelia.notification.PopupNotification;

public class ImageThumbnailLoader implements ImageLoadListener {

    public final PopupNotification popup;
    public final ThumbnailButton thumbnail;

    public ImageThumbnailLoader(PopupNotification popup, ThumbnailButton thumbnail) {
        this.popup = popup;
        this.thumbnail = thumbnail;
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
            thumbnail.setImageBitmap(bitmap);
        } else {
            // A null bitmap counts as a finished load without an image, so the media placeholder
            // is used instead of gray.
            thumbnail.setImageResource(R.drawable.media_image);
        }
    }

    @Override
    public void onLoadFailed(View view) {
        thumbnail.setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
