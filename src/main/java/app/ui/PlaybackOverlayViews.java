package app.ui;

import android.view.View;

/** The viewer's overlays: shown expanded, shown collapsed, and the scrim behind the sheet. */
public class PlaybackOverlayViews {
    public final View expandedView;
    public final View collapsedView;
    public final View scrimView;

    public PlaybackOverlayViews(View expandedView, View collapsedView, View scrimView) {
        this.expandedView = expandedView;
        this.collapsedView = collapsedView;
        this.scrimView = scrimView;
    }
}
