package app.ui;

import android.os.AsyncTask;

/**
 * Posted when a bulk task starts: shows its progress if the task still runs.
 */
public class DelayedBulkChatRunnable implements Runnable {
    public final BulkChatTask task;
    public final CompletionCallback callback;
    public final int type;

    public DelayedBulkChatRunnable(BulkChatTask task, CompletionCallback callback, int type) {
        this.task = task;
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void run() {
        if (task.getStatus() != AsyncTask.Status.FINISHED) {
            callback.showProgress();
        }
    }
}
