/*
 * Wraps one view: show makes it opaque and visible at once, while hide either makes it invisible
 * at once or fades alpha to 0 over 180 ms and then hides it.
 */
package app.ui;

import android.view.View;

/**
 * Shows and hides the preview controls, fading them out when asked.
 */
public class ViewCompatHelperState {
    public final View view;

    public ViewCompatHelperState(View view) {
        this.view = view;
    }

    public void show() {
        // Stops a running fade first, so it does not keep lowering the alpha that the next line
        // restores.
        view.animate().cancel();
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
    }

    public void hide(boolean animate) {
        if (animate) {
            // The alpha stays at 0 after the fade; show sets it back to 1.
            view.animate().alpha(0f).setDuration(180).withEndAction(() -> view.setVisibility(View.INVISIBLE));
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
