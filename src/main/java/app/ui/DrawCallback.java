package app.ui;

import android.view.View;

/** Work that a DeferredView runs on its next pre-draw. */
public interface DrawCallback {
    void onPreDraw(View view);
}
