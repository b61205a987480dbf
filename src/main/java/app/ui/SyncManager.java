package app.ui;

/**
 * Runs the app's syncs. One app-wide instance.
 */
public class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();

    public static SyncManager getInstance() {
        return INSTANCE;
    }
}
