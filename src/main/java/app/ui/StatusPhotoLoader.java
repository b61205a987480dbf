package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalbelia.R;

/**
 * Shows the user's profile photo on the "My status" row, or the placeholder while there is none.
 */
public class StatusPhotoLoader {
    public final AvatarStore photoSettings = AvatarStore.getInstance();

    public void loadPhoto(ChatInfo contact, ImageView view, boolean round, ProfilePhotoRequest request) {
        Bitmap photo = request.photoCache.get(contact.jid);
        if (photo == null) {
            view.setImageResource(R.drawable.avatar_placeholder);
        } else {
            view.setImageBitmap(photo);
        }
    }
}
