package app.ui;

/**
 * The app's store of server properties. One app-wide instance.
 */
public class PropertyStore {
    private static final PropertyStore INSTANCE = new PropertyStore();

    public static PropertyStore getInstance() {
        return INSTANCE;
    }
}
