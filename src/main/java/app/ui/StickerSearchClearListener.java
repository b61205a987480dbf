/*
 * Click handler for the sticker search dialog that empties the query field and hides its clear
 * icon, since the field then has no text.
 */
package app.ui;

import android.view.View;

import com.zalbelia.picker.search.StickerSearchDialogFragment;

// Clears the search query, same as GifSearchClearListener.
public class StickerSearchClearListener extends ViewClickListener {
    public final StickerSearchDialogFragment fragment;

    public StickerSearchClearListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchInput.setText("");
        fragment.searchInput.setClearIconVisible(false);
    }
}
