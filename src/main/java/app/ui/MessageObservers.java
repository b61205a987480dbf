package app.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Hands the camera's event messages to the callback that observes them.
 */
public class MessageObservers {
    public Handler.Callback callback;

    /** Whether the observer handled the message; with none set, nothing handles it. */
    public boolean process(Object message, boolean fromCamera, int what) {
        return callback != null && callback.handleMessage(Message.obtain(null, what, fromCamera ? 1 : 0, 0, message));
    }
}
