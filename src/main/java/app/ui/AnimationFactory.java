package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Runs the tasks that change one chat, and small view animations.
 */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    public static void runChatTask(Context context, ChatStore chatStore, MessageStore messageStore, ChatKey chatKey, Runnable task) {
        task.run();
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

    /** Opens the link in the browser; no custom-tab service is served here. */
    public static void openCustomTab(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
