package app.ui;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A transaction on the message database under the writers' lock. It commits on close only if
 * setSuccessful() was called, and tells its listener which way it ended.
 */
public class DatabaseTransaction implements AutoCloseable {
    public final DatabaseWrapper database;
    public final ReentrantLock lock;
    public final TransactionStateListener listener;
    public boolean successful;

    public DatabaseTransaction(DatabaseWrapper database, ReentrantLock lock, TransactionStateListener listener) {
        this.database = database;
        this.lock = lock;
        this.listener = listener;
        lock.lock();
        database.sqliteDatabase.beginTransaction();
    }

    public void setSuccessful() {
        database.sqliteDatabase.setTransactionSuccessful();
        successful = true;
    }

    @Override
    public void close() {
        try {
            database.sqliteDatabase.endTransaction();
            listener.onEnd(successful);
        } finally {
            lock.unlock();
        }
    }
}
