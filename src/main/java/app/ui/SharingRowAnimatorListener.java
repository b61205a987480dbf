package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the sharing row visible as showing starts, and gives it its final visibility at the end.
 */
public class SharingRowAnimatorListener extends AnimatorListenerAdapter {
    public final StatusSharingRowBinder binder;
    public final boolean show;
    public final int endVisibility;

    public SharingRowAnimatorListener(StatusSharingRowBinder binder, boolean show, int endVisibility) {
        this.binder = binder;
        this.show = show;
        this.endVisibility = endVisibility;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (show) {
            binder.sharingRow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        binder.sharingRow.setVisibility(endVisibility);
    }
}
