/*
 * Click handler tied to a ContactSelectorBase; the clicked view is ignored, and only the host and
 * its package name are passed to SettingsLauncher.
 */
package app.ui;

import android.view.View;

public class OpenAppSettingsClickListener extends ViewClickListener {
    public final ContactSelectorBase host;

    public OpenAppSettingsClickListener(ContactSelectorBase host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Opens the settings page of this app.
        SettingsLauncher.openPackageSettings(this.host, this.host.getPackageName());
    }
}
