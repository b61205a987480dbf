package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;

/**
 * Lays a captured frame into the view's display rect on a view-sized bitmap and hands it to the
 * callback on the main thread.
 */
public class ExportTask {
    public final Rect viewRect;
    public final Rect displayRect;
    public final SaveCallback callback;
    public Future<?> future;

    public ExportTask(Rect viewRect, Rect displayRect, SaveCallback callback) {
        this.viewRect = viewRect;
        this.displayRect = displayRect;
        this.callback = callback;
    }

    public void run(Bitmap[] frames) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, viewRect.width()), Math.max(1, viewRect.height()), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(frames[0], null, displayRect, null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!future.isCancelled()) {
                callback.onSaved(result);
            }
        });
    }
}
