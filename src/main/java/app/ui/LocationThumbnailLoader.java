/*
 * Image-load callback for a ThumbnailButton that shows a location preview, capped at the popup's
 * thumbnail size. A loaded bitmap is set on the button. A null bitmap shows the location
 * placeholder. A failed load puts a gray drawable on the button.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zalbelia.R;
import com.zalbelia.components.button.ThumbnailButton;
import com.zalbelia.notification.PopupNotification;

public class LocationThumbnailLoader implements ImageLoadListener {

    public final PopupNotification popup;
    public final ThumbnailButton thumbnail;

    public LocationThumbnailLoader(PopupNotification popup, ThumbnailButton thumbnail) {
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
            // Without a bitmap the load still succeeded, so the location icon stands in rather
            // than the gray failure drawable.
            thumbnail.setImageResource(R.drawable.media_location);
        }
    }

    @Override
    public void onLoadFailed(View view) {
        thumbnail.setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
