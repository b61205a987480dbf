package app.ui;

import android.view.View;

/** Puts a view's properties back after an animation. */
public interface ViewResetter {
    void reset(View view);
}
