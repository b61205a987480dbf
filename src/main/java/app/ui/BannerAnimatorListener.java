/*
 * Animator listener that completes a slide banner's hide when the animation ends, then sets the
 * container's vertical translation back to zero so it rests in place for the next show.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class BannerAnimatorListener extends AnimatorListenerAdapter {

    public final SlideBanner banner;
    public final AnimationCallback callback;

    public BannerAnimatorListener(final SlideBanner banner, final AnimationCallback callback) {
        this.banner = banner;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        this.banner.finishHide(this.callback);
        this.banner.container.setTranslationY(0.0f);
    }
}
