/*
 * Lays the child out through layoutChild, which subclasses override, then creates the offset
 * holder on the first layout and notifies it on every layout. Offsets go through that holder, so
 * they can be read and set only after a layout has run.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.BehaviorDelegate;
import app.ui.OffsetHolder;

/** Lays its view out, then keeps the view's top and bottom offset across layouts. */
public class ViewOffsetBehavior extends BehaviorDelegate {
    public OffsetHolder viewOffsetHelper;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // Created once, for the first child laid out, and kept for later layouts.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new OffsetHolder(child);
        }
        viewOffsetHelper.onViewLayout();
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public boolean setTopAndBottomOffset(int offset) {
        // Returns false, and moves nothing, before the first layout creates the holder.
        return viewOffsetHelper != null && viewOffsetHelper.setOffset(offset);
    }

    public int getTopAndBottomOffset() {
        // Reads 0 before the first layout.
        return viewOffsetHelper != null ? viewOffsetHelper.offset : 0;
    }
}
