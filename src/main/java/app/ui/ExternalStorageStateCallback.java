/*
 * Shows one of two dialog fragments on the host activity when storage access fails. Each of the
 * four listener callbacks maps to a static helper: unavailable-storage events for reads or writes
 * show the SD card dialog, and denied-permission events show the permission dialog. Both helpers
 * add a new fragment through a fresh transaction on the activity's support fragment manager and
 * commit it.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalbelia.SimpleExternalStorageStateCallback$PermissionDeniedDialogFragment;
import com.zalbelia.SimpleExternalStorageStateCallback$SDCardUnavailableDialogFragment;

public class ExternalStorageStateCallback implements StorageStateListener {
    /**
     * Host whose support fragment manager receives every dialog; fixed at construction.
     */
    public final FragmentActivity activity;

    public ExternalStorageStateCallback(FragmentActivity hostActivity) {
        this.activity = hostActivity;
    }

    public static void showPermissionDeniedDialog(FragmentActivity hostActivity) {
        FragmentManager registry = hostActivity.getSupportFragmentManager();
        if (registry != null) {
            FragmentTransaction operation = registry.beginTransaction();
            // A new fragment with no tag is added on every call, and commit schedules the
            // transaction instead of running it at once.
            operation.add(new SimpleExternalStorageStateCallback$PermissionDeniedDialogFragment(), null);
            operation.commit();
            return;
        }
        throw null;
    }

    public static void showSdCardUnavailableDialog(FragmentActivity hostActivity) {
        FragmentManager registry = hostActivity.getSupportFragmentManager();
        if (registry != null) {
            FragmentTransaction operation = registry.beginTransaction();
            operation.add(new SimpleExternalStorageStateCallback$SDCardUnavailableDialogFragment(), null);
            operation.commit();
            return;
        }
        throw null;
    }

    @Override
    public void onReadStorageUnavailable(String state) {
        // The state string is ignored, so read and write failures show the same dialog.
        showSdCardUnavailableDialog(this.activity);
    }

    @Override
    public void onReadPermissionDenied() {
        showPermissionDeniedDialog(this.activity);
    }

    @Override
    public void onWriteStorageUnavailable(String state) {
        showSdCardUnavailableDialog(this.activity);
    }

    @Override
    public void onWritePermissionDenied() {
        showPermissionDeniedDialog(this.activity);
    }
}
