/*
 * Image-load callback for a group avatar, sized to the popup's thumbnail size. A loaded bitmap is
 * shown directly. A null bitmap shows the group avatar placeholder. A failed load shows a plain
 * gray drawable.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.R;
import com.zalbelia.notification.PopupNotification;

public class GroupAvatarLoader implements ImageLoadListener {
    public final PopupNotification popup;
    public final ImageView imageView;

    public GroupAvatarLoader(PopupNotification popup, ImageView imageView) {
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
            imageView.setImageResource(R.drawable.avatar_group);
        }
    }

    @Override
    public void onLoadFailed(View view) {
        // Setting a gray drawable as the image itself replaces whatever image the view showed
        // before.
        imageView.setImageDrawable(new ColorDrawable(Color.GRAY));
    }
}
