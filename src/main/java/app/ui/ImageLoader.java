package app.ui;

/**
 * Loads images into views. One app-wide instance.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }
}
