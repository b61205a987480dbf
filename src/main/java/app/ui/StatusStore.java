package app.ui;

/**
 * The app's store of status updates. One app-wide instance.
 */
public class StatusStore {
    private static final StatusStore INSTANCE = new StatusStore();

    public static StatusStore getInstance() {
        return INSTANCE;
    }
}
