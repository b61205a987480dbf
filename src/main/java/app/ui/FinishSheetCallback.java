package app.ui;

import android.app.Activity;

/** Finishes its activity, without an exit animation, when the sheet goes away. */
public class FinishSheetCallback extends SheetCallback {
    public final Activity activity;

    public FinishSheetCallback(Activity activity) {
        this.activity = activity;
    }
}
