package app.ui;

import androidx.fragment.app.DialogFragment;

/** Dismisses its dialog fragment when the sheet collapses or hides. */
public class HideSheetCallback extends SheetCallback {
    public final DialogFragment dialogFragment;

    public HideSheetCallback(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }
}
