package app.ui;

import android.app.Activity;

/**
 * Helpers for the app's screens.
 */
public final class AddressUtil {
    private AddressUtil() {
    }

    /** Closes the screen's managed dialog and forgets it. */
    public static void removeDialog(Activity activity, int id) {
        activity.removeDialog(id);
    }
}
