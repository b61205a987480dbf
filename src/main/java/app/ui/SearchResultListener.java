package app.ui;

/**
 * Told when the user picks a result of a picker.
 */
public interface SearchResultListener {
    void onSearchResult(SearchResult result);
}
