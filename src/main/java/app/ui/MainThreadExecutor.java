/*
 * Pairs a caller-supplied Executor with a Handler bound to the main looper, created when
 * constructed.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor {
    public Handler mainHandler;
    public Executor executor;

    public MainThreadExecutor(Executor executor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = executor;
    }
}
