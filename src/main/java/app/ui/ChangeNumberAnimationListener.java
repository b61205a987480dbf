/*
 * Acts only when the banner's animation ends, logging the banner's new jid. Start and repeat do
 * nothing.
 */
package app.ui;

import android.view.animation.Animation;

import com.whatsapp.util.Log;

/**
 * Follows the change-number banner's slide-in and logs when it is fully shown.
 */
public class ChangeNumberAnimationListener implements Animation.AnimationListener {
    public final ChangeNumberBanner banner;

    public ChangeNumberAnimationListener(ChangeNumberBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // newJid is null when the chat's record holds no number change, and it is then logged as
        // null.
        Log.i("conversation/banner/change-number/shown " + banner.newJid);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
