/*
 * Unregisters itself on the first pre-draw pass and returns true so that frame still draws, so it
 * acts once per registration.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public class SelfRemovingPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;

    public SelfRemovingPreDrawListener(View view) {
        this.view=view;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
