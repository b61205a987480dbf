/*
 * Shows an indeterminate progress dialog while groups are left in bulk. The framework builds it
 * again from onCreateDialog whenever the dialog fragment is recreated.
 */
package com.zalbelia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog shown while groups are left in bulk.
 */
public class ConversationsFragment$BulkLeaveGroupsDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // Nothing gives the fragment a group count, so it shows ongoing work and no progress
        // amount.
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(R.string.leaving_groups));
        return dialog;
    }
}
