/*
 * A sheet callback for the filter picker that keeps the BottomSheetState it is given at
 * construction.
 */
package app.ui;

/** The filter picker's sheet. */
public class FilterSheetCallback extends SheetCallback {
    public final BottomSheetState state;

    public FilterSheetCallback(BottomSheetState state) {
        this.state = state;
    }
}
