package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Helpers over activities and their views.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isFinishingOrDestroyed(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /** An activity already finishing is not finished again. */
    public static boolean shouldStayOpen(Activity activity) {
        return activity.isFinishing();
    }

    /** Names the view's click action for accessibility services. */
    public static void setAccessibilityAction(EphemeralController locale, View view, int labelId) {
        String label = locale.getString(labelId);
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, label));
            }
        });
    }
}
