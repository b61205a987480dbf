package app.ui;

/**
 * The app's store of media files. One app-wide instance.
 */
public class MediaStore {
    private static final MediaStore INSTANCE = new MediaStore();

    public static MediaStore getInstance() {
        return INSTANCE;
    }
}
