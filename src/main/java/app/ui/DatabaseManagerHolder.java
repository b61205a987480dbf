package app.ui;

import com.zalbelia.App;

/**
 * The app-wide holder of the database managers, built once from the application context.
 */
public class DatabaseManagerHolder {
    public static DatabaseManagerHolder instance;

    public final ContactDatabaseManager contactDatabaseManager;

    public DatabaseManagerHolder(ContactDatabaseManager contactDatabaseManager) {
        this.contactDatabaseManager = contactDatabaseManager;
    }

    public static synchronized DatabaseManagerHolder getInstance() {
        if (instance == null) {
            instance = new DatabaseManagerHolder(new ContactDatabaseManager(App.instance));
        }
        return instance;
    }
}
