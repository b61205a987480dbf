package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Lays scrolling content out below its header. */
public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior {
    /** The gap between the header's bottom and the content's top. */
    public int verticalLayoutGap;
    public final Rect tempRect1 = new Rect();
    /** How far the content overlaps the header; set where a screen asks for an overlap. */
    public int overlayTop;

    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        AppBarLayout header = AppBarLayout$ScrollingViewBehavior.findFirstDependency(parent.getDependencies(child));
        if (header == null) {
            super.layoutChild(parent, child, layoutDirection);
            verticalLayoutGap = 0;
            return;
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int left = parent.getPaddingLeft() + lp.leftMargin;
        int top = header.getBottom() + lp.topMargin - getOverlapPixelsForOffset(header);
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        verticalLayoutGap = lp.topMargin;
    }

    /** The overlap of the content over the header. */
    public int getOverlapPixelsForOffset(View header) {
        return Math.min(overlayTop, header.getHeight());
    }
}
