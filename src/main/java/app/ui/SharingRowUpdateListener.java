/*
 * Animates the sharing row's height by setting its layout height from the animator's current value
 * on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Sets the sharing row's height from the animated value: 100 is collapsed, 0 the full height.
 */
public class SharingRowUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StatusSharingRowBinder binder;
    public final int targetHeight;

    public SharingRowUpdateListener(StatusSharingRowBinder binder, int targetHeight) {
        this.binder = binder;
        this.targetHeight = targetHeight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = binder.sharingRow.getLayoutParams();
        // The animated value must be a Float, or the cast fails. With a target height of 200, a
        // value of 25 gives 150 and a value of 100 gives 0.
        params.height = (int) (targetHeight * (100 - (Float) animator.getAnimatedValue()) / 100);
        binder.sharingRow.setLayoutParams(params);
    }
}
