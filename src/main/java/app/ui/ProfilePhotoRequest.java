package app.ui;

/**
 * A request for a contact's profile photo from the photo cache.
 */
public class ProfilePhotoRequest {
    public final PhotoCache photoCache;
    public final ChatInfo contact;

    public ProfilePhotoRequest(PhotoCache photoCache, ChatInfo contact) {
        this.photoCache = photoCache;
        this.contact = contact;
    }
}
