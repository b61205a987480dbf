package app.ui;

import com.zalbelia.SimpleExternalStorageStateCallback$PermissionDeniedDialogFragment;
import com.zalbelia.SimpleExternalStorageStateCallback$SDCardUnavailableDialogFragment;

/**
 * Shows a storage error dialog for each failure. Read and write failures share the same two
 * dialogs.
 */
public class ExternalStorageStateCallback implements StorageStateListener {
    public final DialogHostActivity activity;

    public ExternalStorageStateCallback(DialogHostActivity hostActivity) {
        this.activity = hostActivity;
    }

    /**
     * Adds the dialog through a fragment operation and commits it.
     */
    public static void showPermissionDeniedDialog(DialogHostActivity hostActivity) {
        FragmentRegistry registry = (FragmentRegistry) hostActivity.obtainFragmentManager();
        if (registry != null) {
            FragmentOperation operation = new FragmentOperationRecord(registry);
            operation.addOperation(0, new SimpleExternalStorageStateCallback$PermissionDeniedDialogFragment(), null, 1);
            operation.commit();
            return;
        }
        // With no fragment manager, throw null raises a NullPointerException.
        throw null;
    }

    /**
     * Same steps as showPermissionDeniedDialog, with the SD card dialog.
     */
    public static void showSdCardUnavailableDialog(DialogHostActivity hostActivity) {
        FragmentRegistry registry = (FragmentRegistry) hostActivity.obtainFragmentManager();
        if (registry != null) {
            FragmentOperation operation = new FragmentOperationRecord(registry);
            operation.addOperation(0, new SimpleExternalStorageStateCallback$SDCardUnavailableDialogFragment(), null, 1);
            operation.commit();
            return;
        }
        throw null;
    }

    /**
     * The path argument is ignored, and the read and write cases share one dialog.
     */
    @Override
    public void onReadStorageUnavailable(String str) {
        showSdCardUnavailableDialog(this.activity);
    }

    @Override
    public void onReadPermissionDenied() {
        showPermissionDeniedDialog(this.activity);
    }

    @Override
    public void onWriteStorageUnavailable(String str) {
        showSdCardUnavailableDialog(this.activity);
    }

    @Override
    public void onWritePermissionDenied() {
        showPermissionDeniedDialog(this.activity);
    }
}
