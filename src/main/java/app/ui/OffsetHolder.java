/*
 * Keeps a view moved by a set offset from where layout placed it, and puts the offset back after
 * each layout.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a view's top and bottom offset from its laid-out position across layouts.
 */
public class OffsetHolder {
    public final View view;
    public int layoutTop;
    public int offset;

    public OffsetHolder(View view) {
        this.view = view;
    }

    /**
     * Must run after every layout, since layout puts the view back at its laid-out top.
     */
    public void onViewLayout() {
        layoutTop = view.getTop();
        apply();
    }

    public boolean setOffset(int offset) {
        if (this.offset == offset) {
            return false;
        }
        this.offset = offset;
        apply();
        return true;
    }

    private void apply() {
        // Moves by the gap between the wanted shift and the current one; e.g. layoutTop 100, top
        // 110, offset 25 shifts by 15 to 125.
        ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
    }
}
