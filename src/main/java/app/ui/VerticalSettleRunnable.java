/*
 * Runs once per animation frame while the behaviour's drag helper keeps settling the view,
 * reposting itself each time. When settling ends it clears the behaviour's dismissing flag and, if
 * it was built to dismiss, calls the drag listener's release.
 */
package app.ui;

import android.view.View;

import com.zalbelia.gesture.VerticalSwipeDismissBehavior;

/** Settles a vertically swiped view frame by frame, then reports a dismiss to the listener. */
public class VerticalSettleRunnable implements Runnable {
    public final VerticalSwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public VerticalSettleRunnable(VerticalSwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        if (behavior.dragHelper != null && behavior.dragHelper.continueSettling()) {
            view.postOnAnimation(this);
            return;
        }
        // The flag is cleared before the listener call, so the listener sees the behaviour as no
        // longer dismissing; a missing helper ends the settling at once.
        behavior.dismissing = false;
        if (dismiss && behavior.dragListener != null) {
            behavior.dragListener.onDragReleased(view);
        }
    }
}
