/*
 * Debounces GIF search input: each edit updates the clear icon, removes the previously posted
 * search and posts a new one on anchorView.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.zalbelia.picker.search.GifSearchDialogFragment;

public class GifSearchUpdater extends QueryTextWatcher {
    public final GifSearchDialogFragment fragment;
    public final View anchorView;
    /**
     * The last posted search, kept so the next edit can remove it; null before the first edit.
     */
    public Runnable pendingUpdate;

    public GifSearchUpdater(GifSearchDialogFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    /** The update delay: a search starts once typing has paused this long. */
    public static final long UPDATE_DELAY_MS = 500;

    @Override
    public void afterTextChanged(Editable s) {
        fragment.searchInput.setClearIconVisible(s.length() > 0);
        if (pendingUpdate != null) {
            anchorView.removeCallbacks(pendingUpdate);
        }
        // Captured now, so typing "ca" then "cat" within 500 ms searches only "cat".
        String query = s.toString();
        pendingUpdate = () -> fragment.search(query);
        anchorView.postDelayed(pendingUpdate, UPDATE_DELAY_MS);
    }
}
