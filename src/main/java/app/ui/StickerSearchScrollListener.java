/*
 * Scroll listener for the sticker search grid that dismisses the soft keyboard; only the start of
 * a drag triggers it, settling or flinging do not.
 */
package app.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.picker.search.StickerSearchDialogFragment;

public class StickerSearchScrollListener extends RecyclerView.OnScrollListener {
    public final StickerSearchDialogFragment fragment;

    public StickerSearchScrollListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    /** A drag of the grid hides the keyboard. */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            InputMethodManager imm = (InputMethodManager) recyclerView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the search field's window token, as the keyboard belongs to that window; flag 0
            // hides it however it was shown.
            imm.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);
        }
    }
}
