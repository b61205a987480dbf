package com.google.android.material.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BehaviorDelegate;

/** Slides a bottom view away while the content scrolls down and back while it scrolls up. */
public class HideBottomViewOnScrollBehavior extends BehaviorDelegate {
    /** 1 slid away, 2 shown, 0 not yet moved. */
    public int currentState;

    public HideBottomViewOnScrollBehavior() {
    }

    public HideBottomViewOnScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the view down out of sight. */
    public void slideDown(View child) {
        currentState = 1;
        int bottomMargin = child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0;
        child.animate().cancel();
        child.animate().translationY(child.getHeight() + bottomMargin).setDuration(175);
    }

    /** Slides the view back up. */
    public void slideUp(View child) {
        currentState = 2;
        child.animate().cancel();
        child.animate().translationY(0).setDuration(225);
    }
}
