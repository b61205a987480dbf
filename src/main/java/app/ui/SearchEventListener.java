package app.ui;

/**
 * Told of the events of a picker search.
 */
public interface SearchEventListener {
    void onSearchEvent(SearchEvent event);
}
