/*
 * Debounces sticker search: each edit updates the clear icon and reschedules this object as the
 * posted Runnable, using the GIF search delay.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import com.zalbelia.picker.search.StickerSearchDialogFragment;

public class StickerSearchUpdater extends QueryTextWatcher implements Runnable {
    public final StickerSearchDialogFragment fragment;
    public final View anchorView;

    public StickerSearchUpdater(StickerSearchDialogFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.searchInput.setClearIconVisible(s.length() > 0);
        // Removing this same Runnable first keeps at most one search pending, and since run reads
        // the field itself, no text is captured here.
        anchorView.removeCallbacks(this);
        anchorView.postDelayed(this, GifSearchUpdater.UPDATE_DELAY_MS);
    }

    /** Searches the field's text once typing has paused. */
    @Override
    public void run() {
        fragment.search(fragment.searchInput.getText().toString());
    }
}
