package app.ui;

/**
 * Cache of the contacts in memory. One app-wide instance.
 */
public class ContactCache {
    private static final ContactCache INSTANCE = new ContactCache();

    public static ContactCache getInstance() {
        return INSTANCE;
    }
}
