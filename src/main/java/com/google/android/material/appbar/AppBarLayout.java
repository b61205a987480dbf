package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical bar above scrolling content whose children all scroll away with that content, and
 * which shows itself lifted while the content is scrolled (when it lifts on scroll).
 */
public class AppBarLayout extends LinearLayout {
    /** Lifts on scroll. */
    public boolean liftOnScroll;
    /** Lifted. */
    public boolean lifted;
    Boolean pendingExpanded;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return 0;
    }

    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return Math.max(0, range - getTopInset());
    }

    /** How far a downward nested scroll brings the bar back: all of it, once the content is at its top. */
    public int getDownNestedScrollRange() {
        return getTotalScrollRange();
    }

    /** How far a downward pre-scroll brings the bar back before the content scrolls: none. */
    public int getDownNestedPreScrollRange() {
        return 0;
    }

    /** Expands or collapses the bar on the next layout. */
    public void setExpanded(boolean expanded, boolean animate, boolean force) {
        pendingExpanded = expanded;
        requestLayout();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return lifted ? mergeDrawableStates(state, new int[] {android.R.attr.state_activated}) : state;
    }
}
