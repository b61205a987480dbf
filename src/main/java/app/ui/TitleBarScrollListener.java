package app.ui;

import android.view.View;

/**
 * Hears the doodle view's gestures and hides the title bar while one runs.
 */
public class TitleBarScrollListener {
    public final DoodleController controller;
    public final TitleBarTracker tracker;
    public final View titleBar;
    public final View protection;

    public TitleBarScrollListener(DoodleController controller, TitleBarTracker tracker, View titleBar, View protection) {
        this.controller = controller;
        this.tracker = tracker;
        this.titleBar = titleBar;
        this.protection = protection;
    }

    public void onGesture(boolean active) {
        tracker.setShown(!active);
    }
}
