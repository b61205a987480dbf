package com.zalbelia.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zalbelia.R;

import app.ui.ContactDialogCallback;

/**
 * Offers to save a chat's number as a new contact or into an existing one.
 */
public class CreateOrAddToContactsDialog extends DialogFragment {
    public ContactDialogCallback contactDialogCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CharSequence[] items = {getString(R.string.create_contact), getString(R.string.add_to_existing_contact)};
        return new AlertDialog.Builder(getActivity())
                .setItems(items, (dialog, which) -> contactDialogCallback.addContact(which == 1))
                .create();
    }
}
