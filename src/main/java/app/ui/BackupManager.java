package app.ui;

/**
 * Runs the app's backups. One app-wide instance.
 */
public class BackupManager {
    private static final BackupManager INSTANCE = new BackupManager();

    public static BackupManager getInstance() {
        return INSTANCE;
    }
}
