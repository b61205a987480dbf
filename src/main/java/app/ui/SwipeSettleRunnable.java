/*
 * Animates a view's settle by re-posting itself on each animation frame while the behaviour's drag
 * helper keeps settling; when settling stops, a run made for a dismiss tells the behaviour's
 * listener.
 */
package app.ui;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

/** Settles a swiped view frame by frame, then tells the listener when it was dismissed. */
public class SwipeSettleRunnable implements Runnable {
    public final SwipeDismissBehavior behavior;
    public final View view;
    public final boolean dismiss;

    public SwipeSettleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.behavior = behavior;
        this.view = view;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        // A null helper ends the loop at once, and so does a finished settle.
        if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling()) {
            view.postOnAnimation(this);
        } else if (dismiss && behavior.listener != null) {
            behavior.listener.onDismiss(view);
        }
    }
}
