package app.ui;

import android.widget.SearchView;

/**
 * Follows the text of a search field.
 */
public interface SearchQueryListener extends SearchView.OnQueryTextListener {
}
