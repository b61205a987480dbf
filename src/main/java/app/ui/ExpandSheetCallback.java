package app.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Keeps a sheet expanded: a drag start sends it back to expanded. */
public class ExpandSheetCallback extends SheetCallback {
    public final BottomSheetBehavior behavior;

    public ExpandSheetCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
