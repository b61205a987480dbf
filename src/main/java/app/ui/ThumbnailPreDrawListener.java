package app.ui;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Notes when the gallery's first thumbnail is about to be drawn, then removes itself.
 */
public class ThumbnailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MediaGalleryAdapter adapter;
    public final View view;

    public ThumbnailPreDrawListener(MediaGalleryAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        adapter.lastUpdateTime = SystemClock.uptimeMillis();
        return true;
    }
}
