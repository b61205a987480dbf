package app.ui;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Runs the app's background tasks on its executor.
 */
public class TaskRunner {
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    @SuppressWarnings("unchecked")
    public void execute(AsyncTask task, Object... params) {
        task.executeOnExecutor(executor, params);
    }
}
