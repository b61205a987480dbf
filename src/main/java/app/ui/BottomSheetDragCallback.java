package app.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The drag callback of a bottom sheet. */
public class BottomSheetDragCallback extends ViewDragCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
