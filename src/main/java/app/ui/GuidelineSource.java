package app.ui;

/**
 * The alignment guides of the media editor. One app-wide instance.
 */
public class GuidelineSource {
    private static final GuidelineSource INSTANCE = new GuidelineSource();

    public static GuidelineSource getInstance() {
        return INSTANCE;
    }
}
