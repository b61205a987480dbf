/*
 * Behavior for a CoordinatorLayout child that is dismissed by a vertical swipe. onLayoutChild lays
 * the child out, creates the drag helper with its callback once, and finds the scrolling content
 * again. Touches are intercepted only for gestures that start inside the child, then passed to the
 * helper. When a nested scroll that moved the view stops, shouldDismiss decides between sliding
 * the view off past its own height and sliding it back to 0, and VerticalSettleRunnable finishes
 * the move.
 */
package com.zalbelia.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.AnimationHolder;
import app.ui.BehaviorDelegate;
import app.ui.DragEventListener;
import app.ui.VerticalSettleRunnable;
import app.ui.VerticalSwipeDismissCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Lets a view be swiped away up or down, by dragging it or by over-scrolling its content, with the
 * progress reported to its listener.
 */
public class VerticalSwipeDismissBehavior extends BehaviorDelegate {
    /**
     * onStopNestedScroll acts only while this is true, and clears it.
     */
    public boolean swiping;
    /**
     * Outcome of the last nested-scroll release, set before the slide starts.
     */
    public boolean dismissing;
    /** A dismissing release goes to the listener at once, without sliding the view away. */
    public boolean dragFirst;
    /** The scrolling content whose over-scroll moves the view. */
    public Reference<View> viewRef;
    public AnimationHolder dragHelper;
    public DragEventListener dragListener;
    private boolean interceptingEvents;

    public VerticalSwipeDismissBehavior() {
    }

    public VerticalSwipeDismissBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A release dismisses after a fling or once the view has moved half its height. */
    public boolean shouldDismiss(View view, float yvel, int originalTop) {
        // For example, a view 800 high dismisses once it has moved 400 from originalTop, since
        // round(400.0) is 400, but not at 399, unless the velocity reaches 1000 either way.
        return Math.abs(yvel) >= 1000f || Math.abs(view.getTop() - originalTop) >= Math.round(view.getHeight() * 0.5f);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The parent lays the child out first, so its top and height are valid afterwards.
        parent.onLayoutChild(child, layoutDirection);
        if (dragHelper == null) {
            // Created on the first layout only and reused after that.
            dragHelper = new AnimationHolder(parent, new VerticalSwipeDismissCallback(this));
        }
        // Found again on every layout and held weakly, so a content view that is removed is not
        // kept alive.
        viewRef = new WeakReference<>(findScrollingChild(child));
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A gesture that starts outside the child is never intercepted until the next down.
            interceptingEvents = parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            interceptingEvents = false;
        }
        // Before the first layout there is no helper, so nothing is intercepted.
        return interceptingEvents && dragHelper != null && dragHelper.helper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (dragHelper == null) {
            return false;
        }
        dragHelper.helper.processTouchEvent(event);
        // Once the helper exists, every touch event is consumed.
        return true;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
        if (!swiping) {
            return;
        }
        swiping = false;
        // With velocity 0 and originalTop 0, only the distance of the current top from 0 counts.
        boolean dismiss = shouldDismiss(child, 0, 0);
        // For example, with height 600: top -350 dismisses and slides to -600, top 350 goes to
        // 600, and top 100 settles back to 0.
        int top = !dismiss ? 0 : child.getTop() < 0 ? -child.getHeight() : child.getHeight();
        dismissing = dismiss;
        // When the helper reports that the view must still move, the settle runnable is posted for
        // the next animation frame; otherwise it runs at once.
        if (dragHelper != null && dragHelper.helper.smoothSlideViewTo(child, child.getLeft(), top)) {
            child.postOnAnimation(new VerticalSettleRunnable(this, child, dismiss));
        } else {
            new VerticalSettleRunnable(this, child, dismiss).run();
        }
    }
}
