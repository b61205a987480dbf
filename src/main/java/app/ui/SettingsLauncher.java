/*
 * Opens the system app-details settings screen for a named package.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class SettingsLauncher {
    private SettingsLauncher() {
    }

    /** Opens the system's settings page of the package. */
    public static void openPackageSettings(Activity activity, String packageName) {
        // The "package:" Uri built by Uri.fromParts chooses which app's details page opens.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)));
    }
}
