package app.ui;

import com.zalbelia.picker.search.StickerSearchDialogFragment;

/**
 * Scroll listener for the sticker search grid, bound to its dialog fragment.
 */
public class StickerSearchScrollListener extends GridScrollListener {
    public final StickerSearchDialogFragment fragment;

    public StickerSearchScrollListener(StickerSearchDialogFragment fragment) {
        this.fragment = fragment;
    }
}
