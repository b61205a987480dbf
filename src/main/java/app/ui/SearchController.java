package app.ui;

/**
 * A page that filters what it shows by a search.
 */
public interface SearchController {
    void applySearch(SearchRequest request);
}
