/*
 * Shows a plain alert telling the user that media needs the storage permission; it is built on the
 * hosting activity, and its OK button has no listener, so a tap only closes it.
 */
package com.zalbelia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Tells that media cannot be shown without the storage permission. */
public class SimpleExternalStorageStateCallback$PermissionDeniedDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.storage_permission_denied)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
