package app.ui;

/**
 * The cache of media thumbnails. One app-wide instance.
 */
public class ThumbCache {
    private static final ThumbCache INSTANCE = new ThumbCache();

    public static ThumbCache getInstance() {
        return INSTANCE;
    }
}
