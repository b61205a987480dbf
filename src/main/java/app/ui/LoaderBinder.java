package app.ui;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

/**
 * Runs a loader off the main thread for each value of a trigger and posts its result; a new
 * value cancels the load still running.
 */
public class LoaderBinder {
    public final Executor executor;
    private LoadCancellation current;

    public LoaderBinder() {
        this(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public LoaderBinder(Executor executor) {
        this.executor = executor;
    }

    public void bind(ObservableBase out, LiveData trigger, Loader loader) {
        trigger.observeForever(value -> {
            if (current != null) {
                current.cancelled = true;
            }
            LoadCancellation cancellation = new LoadCancellation();
            current = cancellation;
            executor.execute(() -> {
                Object result = loader.load(new LoadRequest(value, cancellation));
                if (!cancellation.cancelled) {
                    out.postValue(result);
                }
            });
        });
    }
}
