package app.ui;

import android.app.Activity;

/**
 * Helpers over activities.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
