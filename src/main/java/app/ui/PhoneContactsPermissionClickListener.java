package app.ui;

import android.view.View;

import com.zalbelia.contact.picker.PhoneContactsSelector;

public class PhoneContactsPermissionClickListener extends ViewClickListener {
    public final PhoneContactsSelector selector;

    public PhoneContactsPermissionClickListener(PhoneContactsSelector selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(View view) {
        // Opens the settings page of this app; the clicked view is not used.
        SettingsLauncher.openPackageSettings(this.selector, this.selector.getPackageName());
    }
}
