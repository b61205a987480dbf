package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View calls that go through androidx ViewCompat.
 */
public final class ViewCompatHelper {
    private ViewCompatHelper() {
    }

    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }

    public static void setTransitionName(View view, String name) {
        ViewCompat.setTransitionName(view, name);
    }

    public static View requireViewById(View view, int id) {
        return ViewCompat.requireViewById(view, id);
    }

    public static void offsetTopAndBottom(View view, int offset) {
        ViewCompat.offsetTopAndBottom(view, offset);
    }

    public static int getLayoutDirection(View view) {
        return ViewCompat.getLayoutDirection(view);
    }
}
