package app.ui;

import android.content.Context;
import android.view.View;

/**
 * A view that runs a DrawCallback once, on its next pre-draw pass.
 */
public class DeferredView extends View {
    public DeferredView(Context context) {
        super(context);
    }

    public void runOnNextDraw(DrawCallback callback) {
        getViewTreeObserver().addOnPreDrawListener(new DeferredPreDrawListener(this, callback));
    }

    public void runCallback(DrawCallback callback) {
        callback.onPreDraw(this);
    }
}
