package app.ui;

/**
 * The contacts' photos.
 */
public class ContactPhotos {
}
