/*
 * One shared instance hands general AsyncTasks to a replaceable executor and runs export tasks on
 * a single worker thread, so exports run one at a time in the order they were submitted.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the app's background tasks on its executor, and the doodle exports on one worker thread.
 */
public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    private final ExecutorService exportExecutor = Executors.newSingleThreadExecutor();
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void execute(AsyncTask task, Object... params) {
        // Uses whatever executor the field holds at call time, which is the platform thread pool
        // by default.
        task.executeOnExecutor(executor, params);
    }

    public void execute(ExportTask task, Bitmap... frames) {
        // The future is stored only after submit returns, so the task may already be running by
        // then.
        task.future = exportExecutor.submit(() -> task.run(frames));
    }
}
