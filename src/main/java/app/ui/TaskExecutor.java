package app.ui;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Runs the screens' background tasks on its executor.
 */
public class TaskExecutor {
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    @SafeVarargs
    public final <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(executor, params);
    }
}
