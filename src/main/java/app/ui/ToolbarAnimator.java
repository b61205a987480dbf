package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Slides the home toolbar back into view with the animator it is given.
 */
public class ToolbarAnimator {
    public final View toolbar;

    public ToolbarAnimator(View toolbar) {
        this.toolbar = toolbar;
    }

    /** Shows the toolbar: at once when immediate, else over the animator's duration. */
    public void setVisible(ValueAnimator animator, boolean immediate) {
        toolbar.setVisibility(View.VISIBLE);
        animator.setFloatValues(toolbar.getTranslationY(), 0f);
        animator.addUpdateListener(a -> toolbar.setTranslationY((Float) a.getAnimatedValue()));
        animator.start();
        if (immediate) {
            animator.end();
        }
    }
}
