/*
 * Runs doInBackground on a shared executor and posts progress and the result back through a
 * main-looper handler. Task.cancel only sets a flag: the background work still runs to the end.
 * The flag just stops progress from being posted and the result from being delivered.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Work done off the main thread, with its progress and result handed to the main thread.
 */
public abstract class BaseAsyncTask {
    public static Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public final Task task = new Task();

    public abstract Object doInBackground(Object[] params);

    public void onProgressUpdate(Object[] values) {
    }

    public void onPostExecute(Object result) {
    }

    public final class Task {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Volatile because cancel, the worker and the main thread may each touch it from a
         * different thread.
         */
        private volatile boolean cancelled;

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            cancelled = true;
        }

        public void publishProgress(Object[] values) {
            if (!cancelled) {
                mainHandler.post(() -> onProgressUpdate(values));
            }
        }

        public void execute(Object... params) {
            executor.execute(() -> {
                Object result = doInBackground(params);
                mainHandler.post(() -> {
                    // Checked on the main thread at delivery, so a cancel made after the work
                    // finished still blocks onPostExecute.
                    if (!cancelled) {
                        onPostExecute(result);
                    }
                });
            });
        }
    }
}
