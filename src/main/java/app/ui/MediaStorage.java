package app.ui;

/**
 * The device's media storage, which the media cursors read through the content resolver.
 */
public class MediaStorage {
    public static final MediaStorage INSTANCE = new MediaStorage();
}
