package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.BehaviorDelegate;
import app.ui.OffsetHolder;

/** Lays its view out, then keeps the view's top and bottom offset across layouts. */
public class ViewOffsetBehavior extends BehaviorDelegate {
    public OffsetHolder A01;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (A01 == null) {
            A01 = new OffsetHolder(child);
        }
        A01.onViewLayout();
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public boolean setTopAndBottomOffset(int offset) {
        return A01 != null && A01.setOffset(offset);
    }

    public int getTopAndBottomOffset() {
        return A01 != null ? A01.offset : 0;
    }
}
