package app.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Loads thumbnails off the main thread and gives them to their callbacks on it, keeping the
 * recent ones by their task's description.
 */
public class ThumbnailLoader {
    public final LruCache<String, Bitmap> cache = new LruCache<>(64);
    public final Map<ThumbnailTask, Future<?>> running = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public void load(ThumbnailTask task, ThumbnailCallback callback) {
        Bitmap cached = cache.get(task.getDescription());
        if (cached != null) {
            callback.onBitmapLoaded(cached, true);
            return;
        }
        callback.reset();
        FutureTask<Void> future = new FutureTask<>(() -> {
            Bitmap bitmap = task.getThumbnail();
            mainHandler.post(() -> {
                if (running.remove(task) == null) {
                    return; // cancelled
                }
                if (bitmap == null) {
                    callback.onLoadEmpty();
                } else {
                    cache.put(task.getDescription(), bitmap);
                    callback.onBitmapLoaded(bitmap, false);
                }
            });
            return null;
        });
        running.put(task, future);
        executor.execute(future);
    }

    /** Stops a load that has not given its result yet; a null task is none. */
    public void cancel(ThumbnailTask task) {
        Future<?> future = running.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
