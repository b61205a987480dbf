package app.ui;

/**
 * The index of message search. One app-wide instance.
 */
public class SearchIndex {
    private static final SearchIndex INSTANCE = new SearchIndex();

    public static SearchIndex getInstance() {
        return INSTANCE;
    }
}
