package app.ui;

import androidx.fragment.app.DialogFragment;

/** Dismisses its dialog fragment when the sheet collapses or hides. */
public class SheetDismissCallback extends SheetCallback {
    public final DialogFragment dialogFragment;

    public SheetDismissCallback(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }
}
