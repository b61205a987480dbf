package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Reposted on each animation frame until settling ends, then passes targetState to
 * setStateInternal exactly once.
 */
public class SettleRunnable extends RunnableEmptyBase implements Runnable {
    public final BottomSheetBehavior behavior;
    public final View view;
    public final int targetState;

    public SettleRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int state) {
        super();
        this.behavior = bottomSheetBehavior;
        this.view = view;
        this.targetState = state;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Keep posting while the drag helper is still settling, then commit the target state.
        AnimationHolder helper = this.behavior.viewDragHelper;
        // A null viewDragHelper commits the state at once without posting.
        if (helper == null || !helper.continueSettling()) {
            this.behavior.setStateInternal(this.targetState);
        } else {
            this.view.postOnAnimation(this);
        }
    }
}
