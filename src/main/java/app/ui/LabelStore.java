package app.ui;

/**
 * The app's store of chat labels. One app-wide instance.
 */
public class LabelStore {
    private static final LabelStore INSTANCE = new LabelStore();

    public static LabelStore getInstance() {
        return INSTANCE;
    }
}
