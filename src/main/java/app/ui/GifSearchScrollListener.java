/*
 * Keeps the soft keyboard out of the way of the GIF search results grid; it reacts only to the
 * start of a drag, not to settling or flinging.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.picker.search.GifSearchDialogFragment;

public class GifSearchScrollListener extends RecyclerView.OnScrollListener {
    public final GifSearchDialogFragment fragment;

    public GifSearchScrollListener(GifSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    /** A drag of the grid hides the keyboard. */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager imm = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token comes from the search field, which owns the keyboard's window; flag 0
            // hides it however it was shown.
            imm.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);
        }
    }
}
