package app.ui;

import android.app.Dialog;

/** Cancels a sheet dialog when its sheet is hidden. */
public class CancelAnimatorCallback extends SheetCallback {
    public final Dialog dialog;

    public CancelAnimatorCallback(Dialog dialog) {
        this.dialog = dialog;
    }
}
