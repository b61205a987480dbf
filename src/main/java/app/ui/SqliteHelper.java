/*
 * Gives the whole app one shared entry to the message database: the singleton wraps one open
 * helper and hands out connections and sessions over it.
 */
package app.ui;

import com.zalbelia.App;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The app-wide access to the message database.
 */
public class SqliteHelper {
    public static volatile SqliteHelper instance;

    public final MessageDatabaseHelper openHelper;
    /**
     * Every connection this helper makes, readable or writable, shares this one lock.
     */
    public final ReentrantLock lock = new ReentrantLock();

    public SqliteHelper(MessageDatabaseHelper openHelper) {
        this.openHelper = openHelper;
    }

    /**
     * The volatile field lets the unsynchronized first check see a fully built instance. The
     * second check inside the lock keeps two threads from making two instances.
     */
    public static SqliteHelper getInstance() {
        if (instance == null) {
            synchronized (SqliteHelper.class) {
                if (instance == null) {
                    instance = new SqliteHelper(new MessageDatabaseHelper(App.instance));
                }
            }
        }
        return instance;
    }

    /** Opens the database, creating its tables on first use. */
    public void ensureOpen() {
        openHelper.getWritableDatabase();
    }

    public DatabaseConnection getReadableDatabase() {
        return new DatabaseConnection(new DatabaseWrapper(openHelper.getReadableDatabase()), lock);
    }

    public DatabaseConnection getWritableDatabase() {
        return new DatabaseConnection(openHelper.getDatabase(), lock);
    }

    /** The size in bytes of the database file, 0 while there is none. */
    public long getDatabaseSize() {
        return App.instance.getDatabasePath(MessageDatabaseHelper.NAME).length();
    }

    /**
     * Unlike the connections, a session is given no lock.
     */
    public DatabaseSession getReadableSession() {
        return new DatabaseSession(new DatabaseWrapper(openHelper.getReadableDatabase()));
    }
}
