/*
 * Pre-draw hook that runs a stored DrawCallback through its DeferredView the next time that view's
 * tree is about to draw.
 */
package app.ui;

import android.view.ViewTreeObserver;

/**
 * Calls {@link DeferredView#runCallback(DrawCallback)} once, on the next
 * {@link android.view.ViewTreeObserver.OnPreDrawListener} pass.
 */
public class DeferredPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final DeferredView host;
    public final DrawCallback listener;

    public DeferredPreDrawListener(final DeferredView deferredView, final DrawCallback listener) {
        this.host = deferredView;
        this.listener = listener;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering before running the callback limits it to a single run, and returning true
        // lets the current draw go ahead.
        this.host.getViewTreeObserver().removeOnPreDrawListener(this);
        this.host.runCallback(this.listener);
        return true;
    }
}
