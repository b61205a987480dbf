package app.ui;

import androidx.fragment.app.Fragment;

import com.zalbelia.search.SearchViewModel;

/**
 * A fragment with a search bar and the search's state.
 */
public abstract class SearchHostFragment extends Fragment implements SearchHost {
    public final SearchViewModel searchViewModel = new SearchViewModel();
}
