package app.ui;

/**
 * The app's store of contacts. One app-wide instance.
 */
public class ContactStore {
    private static final ContactStore INSTANCE = new ContactStore();

    public static ContactStore getInstance() {
        return INSTANCE;
    }
}
