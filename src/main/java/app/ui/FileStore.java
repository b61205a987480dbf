package app.ui;

/**
 * The app's store of files. One app-wide instance.
 */
public class FileStore {
    private static final FileStore INSTANCE = new FileStore();

    public static FileStore getInstance() {
        return INSTANCE;
    }
}
