package app.ui;

import com.zalbelia.picker.search.GifSearchDialogFragment;

/**
 * Scroll listener for the GIF search grid, bound to its dialog fragment.
 */
public class GifSearchScrollListener extends GridScrollListener {
    public final GifSearchDialogFragment fragment;

    public GifSearchScrollListener(GifSearchDialogFragment fragment) {
        this.fragment = fragment;
    }
}
