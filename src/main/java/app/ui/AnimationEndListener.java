/*
 * Cancelled animations also reach onAnimationEnd, so the hook runs after a cancel too, not only on
 * success.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Runs onFingerprintSuccessAnimationEnd when the success animation has ended.
 */
public abstract class AnimationEndListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        onFingerprintSuccessAnimationEnd();
    }

    public abstract void onFingerprintSuccessAnimationEnd();
}
