/*
 * Decodes a media message's file to a bitmap on a background executor, then reports the outcome to
 * the listener on the main thread. onLoadStarted and getMaxSize are called on the caller's thread
 * before any work is queued. The size used in the decode comes from the listener, not from
 * thumbnailSize.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.Executor;

/**
 * Loads a message's image for a row off the main thread and tells the listener on it.
 */
public class ProductImageLoader {
    public final int thumbnailSize;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

    public ProductImageLoader(int thumbnailSize) {
        this.thumbnailSize = thumbnailSize;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    public void load(MediaMessage message, View view, ImageLoadListener listener) {
        listener.onLoadStarted();
        int size = listener.getMaxSize();
        executor.execute(() -> {
            Bitmap bitmap = MediaThumbnails.decodeFile(message.mediaData.file, size);
            // A null bitmap is reported through onLoadFailed; any other result goes to
            // onImageLoaded with the message.
            mainHandler.post(() -> {
                if (bitmap == null) {
                    listener.onLoadFailed(view);
                } else {
                    listener.onImageLoaded(view, bitmap, message);
                }
            });
        });
    }
}
