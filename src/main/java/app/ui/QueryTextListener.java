package app.ui;

import android.widget.SearchView;

/**
 * Follows a search view's query text.
 */
public interface QueryTextListener extends SearchView.OnQueryTextListener {
}
