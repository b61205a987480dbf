package app.ui;

import android.view.View;

/**
 * One tab of a picker's tab strip: its view, and the position of the page it stands for. A click
 * selects it.
 */
public class PickerTab {
    public final View view;
    public final int position;

    public PickerTab(View view, int position, TabSelectionListener listener) {
        this.view = view;
        this.position = position;
        view.setOnClickListener(v -> listener.onPageSelected(this));
    }
}
