/*
 * Shows a plain alert that the shared storage cannot be used; built on the hosting activity, its
 * OK button has no listener, so a tap only dismisses it.
 */
package com.zalbelia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** Tells that the shared storage is not available. */
public class SimpleExternalStorageStateCallback$SDCardUnavailableDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.storage_unavailable)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
