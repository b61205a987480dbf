package app.ui;

/** One of the location screen's two stacked sheets. */
public class DragBottomSheetCallback extends SheetCallback {
    public final SheetController controller;

    public DragBottomSheetCallback(SheetController controller) {
        this.controller = controller;
    }
}
