package app.ui;

/**
 * The emoji images that texts are drawn with. One app-wide instance.
 */
public class EmojiLoader {
    private static final EmojiLoader INSTANCE = new EmojiLoader();

    public static EmojiLoader getInstance() {
        return INSTANCE;
    }
}
