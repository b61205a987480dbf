package app.ui;

import android.view.View;

import com.zalbelia.picker.search.StickerSearchDialogFragment;

/**
 * Query text watcher for sticker search, tied to its fragment and anchor view.
 */
public class StickerSearchUpdater extends QueryTextWatcher {
    public final StickerSearchDialogFragment fragment;
    public final View anchorView;

    public StickerSearchUpdater(StickerSearchDialogFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }
}
