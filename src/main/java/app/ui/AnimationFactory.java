package app.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/** Small view animations. */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    /** The hint on a drag handle: fades out and back in, over and over. */
    public static AnimationSet createFadeAnimation(View view) {
        AlphaAnimation fade = new AlphaAnimation(1.0f, 0.4f);
        fade.setDuration(800);
        fade.setRepeatMode(Animation.REVERSE);
        fade.setRepeatCount(Animation.INFINITE);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(fade);
        return set;
    }
}
