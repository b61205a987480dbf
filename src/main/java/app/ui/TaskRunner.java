package app.ui;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background jobs on one worker thread.
 */
public class TaskRunner {
    private static final TaskRunner INSTANCE = new TaskRunner();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public void execute(ExportTask task, Bitmap... frames) {
        task.future = executor.submit(() -> task.run(frames));
    }
}
