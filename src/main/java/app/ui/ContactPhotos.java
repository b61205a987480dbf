/*
 * Sets a contact's image either directly from a drawable id or through StatusPhotoLoader.
 */
package app.ui;

import android.widget.ImageView;

/**
 * The contacts' photos.
 */
public class ContactPhotos {
    public final StatusPhotoLoader photoLoader = new StatusPhotoLoader();

    public void setPlaceholder(ImageView view, int drawableId) {
        view.setImageResource(drawableId);
    }

    public void bind(ImageView view, ChatInfo contact) {
        // The request is built on the loader's own photo cache.
        photoLoader.loadPhoto(contact, view, true, new ProfilePhotoRequest(photoLoader.photoSettings.photoCache, contact));
    }
}
