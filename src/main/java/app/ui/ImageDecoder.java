package app.ui;

/**
 * Decodes media images. One app-wide instance.
 */
public class ImageDecoder {
    private static final ImageDecoder INSTANCE = new ImageDecoder();

    public static ImageDecoder getInstance() {
        return INSTANCE;
    }
}
