package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Tells accessibility services a short hint, from the given view (or the activity's window).
 */
public final class AddressUtil {
    private AddressUtil() {
    }

    public static void showHint(Activity activity, View anchor, String hint) {
        (anchor != null ? anchor : activity.getWindow().getDecorView()).announceForAccessibility(hint);
    }
}
