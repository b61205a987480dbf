package com.google.android.material.appbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;

/** The app bar's behaviour: collapses and expands the bar with its scrolling content. */
public class AppBarLayout$BaseBehavior extends HeaderBehavior {
    public int A03 = -1;
    public float A00;
    public boolean A06;
    public Animator A04;
    public Reference<View> A05;
    public int A01;
    public int A02;

    public AppBarLayout$BaseBehavior() {
    }

    public AppBarLayout$BaseBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        AppBarLayout abl = (AppBarLayout) child;
        int range = abl.getTotalScrollRange();
        if (abl.pendingExpanded != null) {
            setTopAndBottomOffset(abl.pendingExpanded ? 0 : -range);
            abl.pendingExpanded = null;
        } else if (A03 >= 0 && A03 < abl.getChildCount()) {
            // A restored position: the saved child shows its saved fraction under the top edge.
            View saved = abl.getChildAt(A03);
            int offset = -saved.getBottom();
            offset += A06 ? saved.getMinimumHeight() + abl.getTopInset() : Math.round(saved.getHeight() * A00);
            setTopAndBottomOffset(offset);
        }
        A03 = -1;
        setTopAndBottomOffset(Math.max(-range, Math.min(getTopAndBottomOffset(), 0)));
        return handled;
    }
}
