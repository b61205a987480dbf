package com.zalbelia.picker.search;

import androidx.fragment.app.DialogFragment;

import app.ui.PickerSearchController;

/**
 * The common base of the picker search dialogs; its controller holds the dialog's state.
 */
public abstract class PickerSearchDialogFragment extends DialogFragment {
    public final PickerSearchController controller = new PickerSearchController();

    {
        controller.fragment = this;
    }
}
