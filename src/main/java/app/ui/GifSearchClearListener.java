/*
 * Click handler for the GIF search dialog that empties the query field and hides its clear icon in
 * the same step.
 */
package app.ui;

import android.view.View;

import com.zalbelia.picker.search.GifSearchDialogFragment;

// Clears the search query.
public class GifSearchClearListener extends ViewClickListener {
    public final GifSearchDialogFragment fragment;

    public GifSearchClearListener(GifSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchInput.setText("");
        fragment.searchInput.setClearIconVisible(false);
    }
}
