package app.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends the change-number banner's slide-out as the hide without animation does: the view goes and
 * the callback runs.
 */
public class HideAnimationListener implements Animation.AnimationListener {
    public final ChangeNumberBanner banner;
    public final AnimationCallback callback;

    public HideAnimationListener(ChangeNumberBanner banner, AnimationCallback callback) {
        this.banner = banner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final View view = Preconditions.checkNotNull(banner.notificationView);
        view.setVisibility(View.GONE);
        // Removed after the draw pass that ended the animation, which must not lose its child.
        banner.container.post(() -> {
            banner.container.removeView(view);
            banner.notificationView = null;
            callback.onHidden();
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
