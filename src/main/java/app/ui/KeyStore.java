package app.ui;

/**
 * The app's store of encryption keys. One app-wide instance.
 */
public class KeyStore {
    private static final KeyStore INSTANCE = new KeyStore();

    public static KeyStore getInstance() {
        return INSTANCE;
    }
}
