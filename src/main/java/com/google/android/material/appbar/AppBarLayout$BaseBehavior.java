/*
 * Places the app bar's offset after each layout. A pending expand or collapse request comes first;
 * otherwise a saved child position is restored. The result is then clamped between minus the total
 * scroll range and 0.
 */
package com.google.android.material.appbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;

/** The app bar's behaviour: collapses and expands the bar with its scrolling content. */
public class AppBarLayout$BaseBehavior extends HeaderBehavior {
    public int offsetToChildIndexOnLayout = -1;
    public float offsetToChildIndexOnLayoutPerc;
    public boolean offsetToChildIndexOnLayoutIsMinHeight;
    public Animator offsetAnimator;
    public Reference<View> lastNestedScrollingChildRef;
    public int lastStartedType;
    public int offsetDelta;

    public AppBarLayout$BaseBehavior() {
    }

    public AppBarLayout$BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Runs first because the offset holder exists only after the base layout; before that,
        // setTopAndBottomOffset does nothing.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        AppBarLayout abl = (AppBarLayout) child;
        int range = abl.getTotalScrollRange();
        if (abl.pendingExpanded != null) {
            // Expanded means offset 0, and collapsed shifts the bar up by its whole scroll range;
            // the request is used once and then cleared.
            setTopAndBottomOffset(abl.pendingExpanded ? 0 : -range);
            abl.pendingExpanded = null;
        } else if (offsetToChildIndexOnLayout >= 0 && offsetToChildIndexOnLayout < abl.getChildCount()) {
            // A restored position: the saved child shows its saved fraction under the top edge.
            View saved = abl.getChildAt(offsetToChildIndexOnLayout);
            int offset = -saved.getBottom();
            // Example: a saved child with bottom 300, height 100 and fraction 0.4 gives -300 + 40
            // = -260.
            offset += offsetToChildIndexOnLayoutIsMinHeight ? saved.getMinimumHeight() + abl.getTopInset() : Math.round(saved.getHeight() * offsetToChildIndexOnLayoutPerc);
            setTopAndBottomOffset(offset);
        }
        // Reset so that the saved position applies on one layout only.
        offsetToChildIndexOnLayout = -1;
        // Example: with range 200, an offset of -260 becomes -200 and an offset of 15 becomes 0.
        setTopAndBottomOffset(Math.max(-range, Math.min(getTopAndBottomOffset(), 0)));
        return handled;
    }
}
