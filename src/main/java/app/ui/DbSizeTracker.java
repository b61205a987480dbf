package app.ui;

/**
 * Reports the size of the message database.
 */
public class DbSizeTracker {
    private static final DbSizeTracker INSTANCE = new DbSizeTracker();

    public static DbSizeTracker getInstance() {
        return INSTANCE;
    }

    /** The size in bytes, or null while the database file does not exist. */
    public Long getDbSize() {
        long size = SqliteHelper.getInstance().getDatabaseSize();
        return size > 0 ? size : null;
    }
}
