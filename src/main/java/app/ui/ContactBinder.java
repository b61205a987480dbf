package app.ui;

import android.widget.ImageView;

import com.zalbelia.R;

/**
 * Shows a chat's photo; with no photo stored, the placeholder for its kind.
 */
public class ContactBinder {
    public final ContactPhotoLoader photoLoader = new ContactPhotoLoader();

    public void bindPhoto(ChatInfo chatInfo, ImageView view, boolean round, ContactPhotoParams params) {
        view.setImageResource(chatInfo.isGroup() ? R.drawable.avatar_group : params.placeholder);
    }

    public static class ContactPhotoLoader {
        /** The placeholder drawable of a contact without photo. */
        public int options = R.drawable.avatar_contact;
    }
}
