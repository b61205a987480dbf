package app.ui;

/**
 * The app's store of notifications. One app-wide instance.
 */
public class NotificationStore {
    private static final NotificationStore INSTANCE = new NotificationStore();

    public static NotificationStore getInstance() {
        return INSTANCE;
    }
}
