package app.ui;

/** One of the location screen's two stacked sheets. */
public class SlideBottomSheetCallback extends SheetCallback {
    public final SheetController controller;

    public SlideBottomSheetCallback(SheetController controller) {
        this.controller = controller;
    }
}
