package app.ui;

/**
 * Manages the app's folders. One app-wide instance.
 */
public class FileManager {
    private static final FileManager INSTANCE = new FileManager();

    public static FileManager getInstance() {
        return INSTANCE;
    }
}
