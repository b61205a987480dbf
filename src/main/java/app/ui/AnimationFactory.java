package app.ui;

import android.content.Context;

/**
 * Runs the tasks that change one chat.
 */
public final class AnimationFactory {
    private AnimationFactory() {
    }

    public static void runChatTask(Context context, ChatStore chatStore, MessageStore messageStore, ChatKey chatKey, Runnable task) {
        task.run();
    }
}
