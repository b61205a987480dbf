package app.ui;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A use of the shared message database, with the lock that its transactions take. Closing it
 * leaves the database open for the rest of the app.
 */
public class DatabaseConnection implements AutoCloseable {
    public final DatabaseWrapper database;
    public final ReentrantLock lock;

    public DatabaseConnection(DatabaseWrapper database, ReentrantLock lock) {
        this.database = database;
        this.lock = lock;
    }

    @Override
    public void close() {
    }
}
