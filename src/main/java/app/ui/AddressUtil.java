package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Helpers for the app's screens: closing a managed dialog, and telling accessibility services a
 * short hint from the given view (or the activity's window).
 */
public final class AddressUtil {
    private AddressUtil() {
    }

    /** Closes the screen's managed dialog and forgets it. */
    public static void removeDialog(Activity activity, int id) {
        activity.removeDialog(id);
    }

    public static void showHint(Activity activity, View anchor, String hint) {
        (anchor != null ? anchor : activity.getWindow().getDecorView()).announceForAccessibility(hint);
    }
}
