package app.ui;

import android.view.View;

/**
 * Lays the picker's list out again when its header, moved into the toolbar, changes size.
 */
public class HeaderLayoutListener implements View.OnLayoutChangeListener {
    public final ShapePicker picker;

    public HeaderLayoutListener(ShapePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        picker.recyclerView.requestLayout();
    }
}
