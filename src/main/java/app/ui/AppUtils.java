package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public final class AppUtils {
    private AppUtils() {
    }

    /** Opens the app store's page of the package. */
    public static void openStorePage(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
