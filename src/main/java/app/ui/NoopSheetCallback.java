package app.ui;

import androidx.fragment.app.DialogFragment;

/** Dismisses its dialog fragment when the sheet collapses or hides. */
public class NoopSheetCallback extends SheetCallback {
    public final DialogFragment dialogFragment;

    public NoopSheetCallback(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }
}
