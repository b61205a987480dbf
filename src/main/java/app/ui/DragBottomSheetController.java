package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.location.DragBottomSheetIndicator;

/**
 * Holds the tip view, background, indicator and host for the camera gallery sheet. expanded
 * starts false.
 */
public class DragBottomSheetController extends SheetCallback {
    public final HomeBase host;
    public final View tipView;
    public final ViewGroup backgroundView;
    public final DragBottomSheetIndicator indicator;

    public boolean expanded = false;

    public DragBottomSheetController(HomeBase controller, View sheetView, ViewGroup container, DragBottomSheetIndicator indicator) {
        super();
        this.host = controller;
        this.tipView = sheetView;
        this.backgroundView = container;
        this.indicator = indicator;
    }
}
