package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** A header whose offset is moved within bounds by scrolling. */
public abstract class HeaderBehavior extends ViewOffsetBehavior {
    public HeaderBehavior() {
    }

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The header's current top and bottom offset. */
    public int getTopBottomOffsetForScrollingSibling() {
        return getTopAndBottomOffset();
    }

    /** Moves the header to newOffset clamped to [min, max]; returns the distance consumed. */
    public int setHeaderTopBottomOffset(CoordinatorLayout parent, View header, int newOffset, int min, int max) {
        int current = getTopBottomOffsetForScrollingSibling();
        if (min == 0 || current < min || current > max) {
            return 0;
        }
        int clamped = Math.max(min, Math.min(newOffset, max));
        if (current == clamped) {
            return 0;
        }
        setTopAndBottomOffset(clamped);
        return current - clamped;
    }
}
