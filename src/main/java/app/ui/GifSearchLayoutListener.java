/*
 * Grid span lookup tied to a GIF search dialog and its grid layout manager; it stores both and
 * overrides nothing here.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalbelia.picker.search.GifSearchDialogFragment;

public class GifSearchLayoutListener extends GridSpanLookup {
    public final GridLayoutManager layoutManager;
    public final GifSearchDialogFragment fragment;

    public GifSearchLayoutListener(GifSearchDialogFragment fragment, GridLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
}
