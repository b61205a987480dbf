package app.ui;

/**
 * A read of the message database; closing it leaves the database open for the cursors it gave.
 */
public class DatabaseSession implements AutoCloseable {
    public final DatabaseWrapper db;

    public DatabaseSession(DatabaseWrapper db) {
        this.db = db;
    }

    @Override
    public void close() {
    }
}
