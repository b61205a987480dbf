package app.ui;

import org.whispersystems.libsignal.state.impl.InMemorySessionStore;

/**
 * The app's store of encryption sessions, one per peer device. One app-wide instance.
 */
public class SessionStore extends InMemorySessionStore {
    private static final SessionStore INSTANCE = new SessionStore();

    public static SessionStore getInstance() {
        return INSTANCE;
    }
}
