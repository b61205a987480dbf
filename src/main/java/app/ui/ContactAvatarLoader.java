package app.ui;

import android.view.View;
import android.widget.ImageView;

/**
 * Shows a contact's photo in an image view; with no photo stored, the placeholder of its kind.
 */
public class ContactAvatarLoader {
    public final ContactBinder binder = new ContactBinder();

    public ContactAvatarLoader with(View view) {
        return this;
    }

    public void into(ChatInfo contact, ImageView view) {
        binder.bindPhoto(contact, view, true, new ContactPhotoParams(com.zalbelia.R.drawable.avatar_contact, contact));
    }
}
