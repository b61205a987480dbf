package app.ui;

/**
 * How stickers are shown. One app-wide instance.
 */
public class StickerOptions {
    private static final StickerOptions INSTANCE = new StickerOptions();

    public static StickerOptions getInstance() {
        return INSTANCE;
    }
}
