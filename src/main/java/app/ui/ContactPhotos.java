package app.ui;

import android.widget.ImageView;

/**
 * The contacts' photos.
 */
public class ContactPhotos {
    public void setPlaceholder(ImageView view, int drawableId) {
        view.setImageResource(drawableId);
    }
}
