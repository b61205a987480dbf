package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zalbelia.R;
import com.zalbelia.components.button.ThumbnailButton;
import com.zalbelia.notification.PopupNotification;

/**
 * Loads a location preview into a ThumbnailButton, sized by the popup's thumbnail setting.
 */
public class ThumbnailLocationLoader implements ImageLoadListener {

    public final PopupNotification popup;
    public final ThumbnailButton thumbnail;

    public ThumbnailLocationLoader(PopupNotification popup, ThumbnailButton thumbnail) {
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
        // When no bitmap arrives, the location placeholder resource is used instead.
        if (bitmap != null) {
            thumbnail.setImageBitmap(bitmap);
        } else {
            thumbnail.setImageResource(R.drawable.media_location);
        }
    }

    /**
     * A failed load replaces the button image with a solid gray drawable.
     */
    @Override
    public void onLoadFailed(View view) {
        thumbnail.setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
