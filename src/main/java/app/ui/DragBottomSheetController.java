package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.camera.DragBottomSheetIndicator;

/**
 * Holds the sheet view, container, indicator and controller for bottom sheet drags. isDragging
 * starts false.
 */
public class DragBottomSheetController extends SheetCallback {
    public final HomeBase controller;
    public final View sheetView;
    public final ViewGroup sheetContainer;
    public final DragBottomSheetIndicator indicator;

    public boolean isDragging = false;

    public DragBottomSheetController(HomeBase controller, View sheetView, ViewGroup container, DragBottomSheetIndicator indicator) {
        super();
        this.controller = controller;
        this.sheetView = sheetView;
        this.sheetContainer = container;
        this.indicator = indicator;
    }
}
