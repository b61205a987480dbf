package app.ui;

/**
 * The app's store of pending operations. One app-wide instance.
 */
public class PendingStore {
    private static final PendingStore INSTANCE = new PendingStore();

    public static PendingStore getInstance() {
        return INSTANCE;
    }
}
