/*
 * Builds one app-wide holder on first use, with a contact database manager made from the
 * application context, using double-checked locking.
 */
package app.ui;

import com.zalbelia.App;

/**
 * The app-wide holder of the database managers, built once from the application context.
 */
public class DatabaseManagerHolder {
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * holder.
     */
    public static volatile DatabaseManagerHolder instance;

    public final ContactDatabaseManager contactDatabaseManager;

    public DatabaseManagerHolder(ContactDatabaseManager contactDatabaseManager) {
        this.contactDatabaseManager = contactDatabaseManager;
    }

    public static DatabaseManagerHolder getInstance() {
        // The first check skips the lock once the holder is built. The second check, under the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (DatabaseManagerHolder.class) {
                if (instance == null) {
                    instance = new DatabaseManagerHolder(new ContactDatabaseManager(App.instance));
                }
            }
        }
        return instance;
    }
}
