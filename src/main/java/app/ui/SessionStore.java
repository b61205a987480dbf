package app.ui;

/**
 * The app's store of encryption sessions. One app-wide instance.
 */
public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    public static SessionStore getInstance() {
        return INSTANCE;
    }
}
