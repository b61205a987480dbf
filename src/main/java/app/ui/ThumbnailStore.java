package app.ui;

/**
 * The app's store of media thumbnails. One app-wide instance.
 */
public class ThumbnailStore {
    private static final ThumbnailStore INSTANCE = new ThumbnailStore();

    public static ThumbnailStore getInstance() {
        return INSTANCE;
    }
}
