package app.ui;

/**
 * Opens the message database for the parts that read jids through the JidStore.
 */
public class DatabaseOpener {
    public static volatile DatabaseOpener instance;

    public final JidStore jidStore;

    public DatabaseOpener(JidStore jidStore) {
        this.jidStore = jidStore;
    }
}
