/*
 * Wraps a context so the chats list can show a short text notice, and holds a handler bound to the
 * main looper.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows the chats list's toasts, on the main thread's handler.
 */
public class ConversationsToaster {
    public final Context context;
    /**
     * Bound to the main looper, so it can be built on any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConversationsToaster(Context context) {
        this.context = context;
    }

    public void showToast(String text, int duration) {
        // The duration goes straight to Toast, so callers pass Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(context, text, duration).show();
    }
}
