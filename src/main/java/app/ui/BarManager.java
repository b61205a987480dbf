/*
 * Tracks one current bar and one main-thread timeout. show sets the bar and starts the timer;
 * pause and restore act only for the current bar; dismiss clears it and reports the closing event.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

/**
 * Times the one bar on screen: dismisses it when its duration ends; a touch pauses the timeout.
 */
public final class BarManager {
    public interface Callback {
        void dismiss(int event);
    }

    private static BarManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fires for whatever bar is current at that moment, passing event 2.
     */
    private final Runnable timeout = () -> dismiss(BarManager.this.current, 2);
    private Callback current;
    private long duration;

    public static synchronized BarManager getInstance() {
        if (instance == null) {
            instance = new BarManager();
        }
        return instance;
    }

    public void show(Callback callback, long durationMs) {
        current = callback;
        duration = durationMs;
        handler.removeCallbacks(timeout);
        // Removing first keeps a single pending timeout; the bar being replaced is not told it was
        // dismissed.
        handler.postDelayed(timeout, duration);
    }

    public void pauseTimeout(Callback callback) {
        if (callback == current) {
            handler.removeCallbacks(timeout);
        }
    }

    public void restoreTimeout(Callback callback) {
        if (callback == current) {
            handler.removeCallbacks(timeout);
            // Restarts the full duration, not the time that was left before the pause.
            handler.postDelayed(timeout, duration);
        }
    }

    public void dismiss(Callback callback, int event) {
        if (callback != null && callback == current) {
            handler.removeCallbacks(timeout);
            // Cleared before the callback runs, so a second dismiss from inside it does nothing.
            current = null;
            callback.dismiss(event);
        }
    }
}
