/*
 * Intercepts touches on the statuses list while a search is active and the search bar is shown. A
 * touch whose y is at or above the bar's bottom edge is claimed, unless it is a move, scroll or up
 * event, so the list does not react to it. The other two listener methods do nothing.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.search.SearchViewModel;

public class StatusesTouchInterceptor implements RecyclerView.OnItemTouchListener {
    public final SearchBarState searchBar;
    public final SearchHost searchHost;

    public StatusesTouchInterceptor(SearchBarState searchBarState, SearchHost host) {
        this.searchBar = searchBarState;
        this.searchHost = host;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // The masked action drops the pointer index, so the action comparisons below hold for
        // multi-touch events too.
        int actionMasked = motionEvent.getActionMasked();
        if (!this.searchBar.hidden) {
            // The host must be a SearchHostFragment for this cast, and a null searchActive value
            // counts as inactive because Boolean.TRUE.equals(null) is false.
            SearchViewModel searchViewModel = ((SearchHostFragment) this.searchHost).searchViewModel;
            // While searching, swallow touches that land on the search bar area
            if (Boolean.TRUE.equals(searchViewModel.searchActive.getCurrent()) && actionMasked != MotionEvent.ACTION_MOVE && actionMasked != MotionEvent.ACTION_SCROLL && actionMasked != MotionEvent.ACTION_UP && motionEvent.getY() <= this.searchBar.bottom) {
                return true;
            }
        }
        return false;
    }
}
