package com.google.android.material.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.AnimationHolder;
import app.ui.BehaviorDelegate;
import app.ui.DismissListener;
import app.ui.SwipeDismissCallback;

/** Lets a view be swiped away sideways, fading as it goes. Directions: 0 start to end, 1 end to start, 2 any. */
public class SwipeDismissBehavior extends BehaviorDelegate {
    /** The fraction of the width at which the view is fully faded. */
    public float alphaEndSwipeDistance = 0.5f;
    /** The fraction of the width at which the fade starts. */
    public float alphaStartSwipeDistance = 0.0f;
    public int swipeDirection = 2;
    public AnimationHolder viewDragHelper;
    public DismissListener listener;
    private boolean interceptingEvents;
    private boolean helperRunning;

    public SwipeDismissBehavior() {
    }

    public SwipeDismissBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether this view may be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        boolean dispatch = interceptingEvents;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            interceptingEvents = parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
            dispatch = interceptingEvents;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            interceptingEvents = false;
        }
        if (!dispatch) {
            return false;
        }
        if (viewDragHelper == null) {
            viewDragHelper = new AnimationHolder(parent, new SwipeDismissCallback(this));
        }
        helperRunning = true;
        try {
            return viewDragHelper.helper.shouldInterceptTouchEvent(event);
        } finally {
            helperRunning = false;
        }
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (viewDragHelper == null) {
            return false;
        }
        // A capture asks the CoordinatorLayout not to intercept, and it answers with a CANCEL to
        // this behaviour; that CANCEL would drop the pointer just captured, so it is skipped.
        if (helperRunning && event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            return true;
        }
        helperRunning = true;
        try {
            viewDragHelper.helper.processTouchEvent(event);
        } finally {
            helperRunning = false;
        }
        return true;
    }
}
