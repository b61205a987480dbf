package app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

/**
 * Helpers for the app's screens: closing a managed dialog, telling accessibility services a short
 * hint from the given view (or the activity's window), and the device's year class.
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

    /** The year a device of this memory size came out in, to tell slow devices from fast ones. */
    public static int getYearClass(Context context, PackageInfoManager systemInfo) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        long mb = memory.totalMem / (1024 * 1024);
        return mb <= 768 ? 2010 : mb <= 1024 ? 2012 : mb <= 1536 ? 2013 : mb <= 2048 ? 2014 : 2015;
    }
}
