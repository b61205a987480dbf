package app.ui;

/**
 * The device's storage helpers. One app-wide instance.
 */
public class StorageUtils {
    private static final StorageUtils INSTANCE = new StorageUtils();

    public static StorageUtils getInstance() {
        return INSTANCE;
    }
}
