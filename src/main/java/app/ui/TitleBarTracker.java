package app.ui;

import android.view.View;

/**
 * Fades the title bar and its protection out while a stroke is drawn and back in after.
 */
public class TitleBarTracker {
    public final DoodleController controller;
    public final View titleBar;
    public final View protection;

    public TitleBarTracker(DoodleController controller, View titleBar, View protection) {
        this.controller = controller;
        this.titleBar = titleBar;
        this.protection = protection;
    }

    public void setShown(boolean shown) {
        titleBar.animate().alpha(shown ? 1f : 0f).setDuration(180);
        if (protection != null) {
            protection.animate().alpha(shown ? 1f : 0f).setDuration(180);
        }
    }
}
