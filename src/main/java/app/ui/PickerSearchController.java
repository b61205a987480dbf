/*
 * Acts as both search event and result listener by relaying each call; only the two listener
 * fields are read here, while the adapter, fragment, helper, results and flags are public state
 * for other code.
 */
package app.ui;

import com.zalbelia.picker.search.PickerSearchDialogFragment;

import java.util.List;

// Forwards search results and events to the registered listeners, if any.
public class PickerSearchController implements SearchEventListener, SearchResultListener {
    public PickerSearchAdapter adapter;
    public SearchEventListener delegate;
    public PickerSearchDialogFragment fragment;
    public SearchResultListener listener;
    public boolean loading;
    public List results;
    public PickerSearchHelper searchHelper;
    public boolean searchActive;

    @Override
    public void onSearchResult(SearchResult apResult) {
        // Copied to a local so the null check and the call use the same reference even if the
        // field changes between them.
        SearchResultListener searchResultListener = this.listener;
        if (searchResultListener != null) {
            searchResultListener.onSearchResult(apResult);
        }
    }

    @Override
    public void onSearchEvent(SearchEvent event) {
        SearchEventListener searchEvent = this.delegate;
        if (searchEvent != null) {
            searchEvent.onSearchEvent(event);
        }
    }
}
