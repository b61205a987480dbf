package app.ui;

/**
 * Cache of decoded media. One app-wide instance.
 */
public class MediaCache {
    private static final MediaCache INSTANCE = new MediaCache();

    public static MediaCache getInstance() {
        return INSTANCE;
    }
}
