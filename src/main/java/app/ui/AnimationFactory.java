package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Runs the tasks that change one chat.
 */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    public static void runChatTask(Context context, ChatStore chatStore, MessageStore messageStore, ChatKey chatKey, Runnable task) {
        task.run();
    }

    /** Opens the link in the browser; no custom-tab service is served here. */
    public static void openCustomTab(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
