package app.ui;

/**
 * The device gallery's helpers. One app-wide instance.
 */
public class GalleryUtils {
    private static final GalleryUtils INSTANCE = new GalleryUtils();

    public static GalleryUtils getInstance() {
        return INSTANCE;
    }
}
