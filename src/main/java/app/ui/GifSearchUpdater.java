package app.ui;

import android.view.View;

import com.zalbelia.picker.search.GifSearchDialogFragment;

/**
 * Query text watcher for GIF search. pendingUpdate holds the queued update runnable.
 */
public class GifSearchUpdater extends QueryTextWatcher {
    public final GifSearchDialogFragment fragment;
    public final View anchorView;
    public Runnable pendingUpdate;

    public GifSearchUpdater(GifSearchDialogFragment fragment, View anchorView) {
        this.fragment = fragment;
        this.anchorView = anchorView;
    }
}
