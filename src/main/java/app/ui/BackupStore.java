package app.ui;

/**
 * The app's store of backups. One app-wide instance.
 */
public class BackupStore {
    private static final BackupStore INSTANCE = new BackupStore();

    public static BackupStore getInstance() {
        return INSTANCE;
    }
}
