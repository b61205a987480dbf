package app.ui;

/**
 * The app's store of chat history syncs. One app-wide instance.
 */
public class HistoryStore {
    private static final HistoryStore INSTANCE = new HistoryStore();

    public static HistoryStore getInstance() {
        return INSTANCE;
    }
}
