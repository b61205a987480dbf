package app.ui;

import android.view.View;

/**
 * A bar shown for a while (snackbar-like): BarManager dismisses it after its timeout unless the
 * timeout is paused. Dismiss events: 0 swipe, 2 timeout.
 */
public class TransientBar implements BarManager.Callback {
    public final View view;
    public final BarManager.Callback managerCallback = this;
    public int dismissEvent = -1;

    public TransientBar(View view) {
        this.view = view;
    }

    public void show(long durationMs) {
        view.setVisibility(View.VISIBLE);
        BarManager.getInstance().show(managerCallback, durationMs);
    }

    public void dispatchDismiss(int event) {
        BarManager.getInstance().dismiss(managerCallback, event);
    }

    @Override
    public void dismiss(int event) {
        dismissEvent = event;
        view.setVisibility(View.GONE);
    }
}
