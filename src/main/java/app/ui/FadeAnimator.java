package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * The conversation's toolbar. A banner under it takes its elevation while shown, so the shadow
 * falls below the banner.
 */
public class FadeAnimator {
    public final View view;

    public FadeAnimator(View view) {
        this.view = view;
    }

    public void setElevation(float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
