/*
 * Moves a sheet between fixed tops computed on each layout: expanded at 0 or the fit-to-contents
 * top, half expanded at half the parent height, collapsed at the parent height minus the peek
 * height, and hidden at the parent height. Touches go to the drag helper created on the first
 * layout, and the end of a nested scroll picks a target state. settle either starts a helper
 * slide, followed frame by frame by a SettleRunnable, or sets the state at once. setState can move
 * the sheet only after a layout has stored the view reference.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.ui.AnimationHolder;
import app.ui.BehaviorDelegate;
import app.ui.BottomSheetDragCallback;
import app.ui.SettleRunnable;
import app.ui.SheetCallback;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom of a CoordinatorLayout that is dragged, flung and settled between
 * expanded (3), collapsed (4) and hidden (5); 1 is dragging, 2 settling, 6 half expanded.
 */
public class BottomSheetBehavior extends BehaviorDelegate {
    /**
     * Starts collapsed.
     */
    public int state = 4;
    /**
     * Set on a DOWN inside the scrolling child and cleared on UP, CANCEL or reset; yVelocity reads
     * this pointer.
     */
    public int activePointerId = ViewDragHelper.INVALID_POINTER;
    /**
     * Example: parent 1000, peek 200 and sheet height 600 give a fit-to-contents top of 400, a
     * collapsed top of max(800, 400) = 800 and a half-expanded top of 500.
     */
    public int collapsedOffset;
    public int fitToContentsOffset;
    public int halfExpandedOffset;
    /**
     * Its sign picks the target in onStopNestedScroll: above 0 expands, 0 goes to the nearer end,
     * and below 0 collapses or hides.
     */
    public int lastNestedScrollDy;
    public int parentHeight;
    public boolean fitToContents = true;
    public boolean hideable;
    /**
     * onStopNestedScroll settles only while this is true, then clears it.
     */
    public boolean nestedScrolled;
    public boolean touchingScrollingChild;
    public Reference<View> nestedScrollingChildRef;
    public Reference<View> viewRef;
    public AnimationHolder viewDragHelper;
    public int peekHeight;
    /**
     * Each dispatch iterates over a copy, so a callback may add or remove callbacks while it is
     * being told.
     */
    public final List<SheetCallback> callbacks = new ArrayList<>();
    /** Set by a restore: the next layout tells the callbacks where the sheet came back. */
    public boolean restored;
    /**
     * Set for a gesture that starts outside both the scrolling child and the sheet, or while the
     * sheet is not shown; it makes the sheet skip that gesture.
     */
    private boolean ignoreEvents;
    /**
     * The y of the last DOWN seen when intercepting; moves are compared against it for touch slop.
     */
    private int initialY;
    /**
     * Obtained lazily and recycled by reset on each DOWN, so velocity covers one gesture.
     */
    private VelocityTracker velocityTracker;

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Throws ClassCastException if the view's params are not CoordinatorLayout params or its
     * behaviour is not of this type.
     */
    public static BottomSheetBehavior from(View view) {
        return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Read before the parent relays the child, so a drag or settle in progress can be put back
        // where it was.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        fitToContentsOffset = Math.max(0, parentHeight - child.getHeight());
        halfExpandedOffset = parentHeight / 2;
        // Fitting to contents keeps the collapsed top no higher than the expanded top, so a short
        // sheet never collapses above its expanded place.
        collapsedOffset = fitToContents ? Math.max(parentHeight - peekHeight, fitToContentsOffset) : parentHeight - peekHeight;
        if (state == 3) {
            ViewCompat.offsetTopAndBottom(child, expandedOffset());
        } else if (state == 6) {
            ViewCompat.offsetTopAndBottom(child, halfExpandedOffset);
        } else if (hideable && state == 5) {
            ViewCompat.offsetTopAndBottom(child, parentHeight);
        } else if (state == 4) {
            ViewCompat.offsetTopAndBottom(child, collapsedOffset);
        } else if (state == 1 || state == 2) {
            // Dragging and settling shift the child back to its top from before the relayout.
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }
        // Until this first layout there is no helper, and the touch methods skip every helper
        // call.
        if (viewDragHelper == null) {
            viewDragHelper = new AnimationHolder(parent, new BottomSheetDragCallback(this));
        }
        viewRef = new WeakReference<>(child);
        // Weak references, so the behaviour does not keep the views alive.
        nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        // One-shot: the callbacks hear the restored position and state once, then the flag is
        // cleared.
        if (restored) {
            restored = false;
            dispatchOnSlide(child.getTop());
            setStateInternal(state);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // A hidden sheet ignores the gesture until its UP or CANCEL.
        if (!child.isShown()) {
            ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Each DOWN starts a fresh gesture: pointer cleared and tracker recycled.
            reset();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        View scroll = nestedScrollingChildRef != null ? nestedScrollingChildRef.get() : null;
        // At the end of a gesture an ignored gesture is not intercepted, and the flag is cleared
        // for the next one.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchingScrollingChild = false;
            activePointerId = ViewDragHelper.INVALID_POINTER;
            if (ignoreEvents) {
                ignoreEvents = false;
                return false;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            initialY = (int) event.getY();
            if (scroll != null && parent.isPointInChildBounds(scroll, x, initialY)) {
                activePointerId = event.getPointerId(event.getActionIndex());
                touchingScrollingChild = true;
            }
            // The gesture is ignored only when it touches neither the scrolling child nor the
            // sheet.
            ignoreEvents = activePointerId == ViewDragHelper.INVALID_POINTER && !parent.isPointInChildBounds(child, x, initialY);
        }
        if (!ignoreEvents && viewDragHelper != null && viewDragHelper.helper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        // Otherwise a move is taken over once it has travelled beyond touch slop outside the
        // scrolling child while not dragging. Example: slop 16, initialY 500 and y 480 give 20 >
        // 16.
        return action == MotionEvent.ACTION_MOVE && scroll != null && !ignoreEvents && state != 1
                && !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY())
                && viewDragHelper != null && Math.abs(initialY - event.getY()) > viewDragHelper.helper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();
        // A DOWN during a drag is consumed without reaching the helper.
        if (state == 1 && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (viewDragHelper != null) {
            // The helper sees the event before a DOWN resets the pointer and tracker.
            viewDragHelper.helper.processTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // A move beyond touch slop captures the sheet, so a drag that started on the sheet but was
        // not intercepted still moves it.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents && viewDragHelper != null
                && Math.abs(initialY - event.getY()) > viewDragHelper.helper.getTouchSlop()) {
            viewDragHelper.helper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        // Consumes the event unless the gesture is being ignored.
        return !ignoreEvents;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
        // A sheet already at the expanded top is marked expanded, whatever the scroll did.
        if (child.getTop() == expandedOffset()) {
            setStateInternal(3);
            return;
        }
        // Only a nested scroll of the tracked scrolling child, one that actually scrolled, picks a
        // new resting place.
        if (nestedScrollingChildRef == null || target != nestedScrollingChildRef.get() || !nestedScrolled) {
            return;
        }
        int top;
        int targetState;
        if (lastNestedScrollDy > 0) {
            // Scrolling up expands fully, or stops at half when not fitting to contents and the
            // top is still below half.
            if (fitToContents || child.getTop() <= halfExpandedOffset) {
                top = expandedOffset();
                targetState = 3;
            } else {
                top = halfExpandedOffset;
                targetState = 6;
            }
        } else if (hideable && shouldHide(child, yVelocity())) {
            top = parentHeight;
            targetState = 5;
        } else if (lastNestedScrollDy == 0 && Math.abs(child.getTop() - expandedOffset()) < Math.abs(child.getTop() - collapsedOffset)) {
            top = expandedOffset();
            targetState = 3;
        } else {
            top = collapsedOffset;
            targetState = 4;
        }
        settle(child, top, targetState);
        nestedScrolled = false;
    }

    /** Sets the state and moves the sheet there. */
    public void setState(int state) {
        // Setting the current state again does nothing, so no callback is told.
        if (state == this.state) {
            return;
        }
        View child = viewRef != null ? viewRef.get() : null;
        if (child == null) {
            // Before a layout, only a valid resting state is recorded, and the next layout places
            // the sheet there; any other value is dropped without an error.
            if (state == 3 || state == 4 || state == 6 || (hideable && state == 5)) {
                this.state = state;
            }
            return;
        }
        int top;
        if (state == 4) {
            top = collapsedOffset;
        } else if (state == 6) {
            top = halfExpandedOffset;
        } else if (state == 3) {
            top = expandedOffset();
        } else if (hideable && state == 5) {
            top = parentHeight;
        } else {
            // Dragging (1), settling (2) and hidden without hideable are rejected once a view
            // exists.
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        settle(child, top, state);
    }

    /** The peek height. */
    public int getPeekHeight() {
        return peekHeight;
    }

    public void addBottomSheetCallback(SheetCallback callback) {
        callbacks.add(callback);
    }

    /** Sets the state and tells the callbacks. */
    public void setStateInternal(int state) {
        // The state is stored even without a view, but callbacks are told only while the view is
        // alive.
        this.state = state;
        View child = viewRef != null ? viewRef.get() : null;
        if (child != null) {
            for (SheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(child, state);
            }
        }
    }

    /** The sheet's top has moved: 0 collapsed, 1 expanded, below 0 toward hidden. */
    public void dispatchOnSlide(int top) {
        View child = viewRef != null ? viewRef.get() : null;
        if (child == null) {
            return;
        }
        // Example: collapsed 800, expanded 400 and parent 1000; top 600 gives (800 - 600) / 400 =
        // 0.5, and top 900 gives (800 - 900) / 200 = -0.5.
        float offset = top > collapsedOffset ? (float) (collapsedOffset - top) / (parentHeight - collapsedOffset) : (float) (collapsedOffset - top) / (collapsedOffset - expandedOffset());
        for (SheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(child, offset);
        }
    }

    /** Whether a release at this velocity hides the sheet. */
    public boolean shouldHide(View child, float yvel) {
        // A sheet above its collapsed top never hides.
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        // Projects the top 0.1 s ahead. Example: top 820 and velocity 2000 give 1020, and |1020 -
        // 800| / 200 = 1.1 > 0.5, so the sheet hides; a peek height of 0 divides by 1.
        float newTop = child.getTop() + yvel * 0.1f;
        return Math.abs(newTop - collapsedOffset) / (float) Math.max(1, peekHeight) > 0.5f;
    }

    private int expandedOffset() {
        // Expanded sits at the fit-to-contents top, or at 0 when the sheet fills the parent.
        return fitToContents ? fitToContentsOffset : 0;
    }

    private void settle(View child, int top, int state) {
        // When the helper starts a slide, the state becomes settling and the runnable carries the
        // target state; otherwise the target state is set at once.
        if (viewDragHelper != null && viewDragHelper.helper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(2);
            child.postOnAnimation(new SettleRunnable(this, child, state));
        } else {
            setStateInternal(state);
        }
    }

    private float yVelocity() {
        if (velocityTracker == null) {
            return 0;
        }
        // Units of 1000 give pixels per second, capped at the platform's maximum fling velocity.
        velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
        return velocityTracker.getYVelocity(activePointerId);
    }

    /**
     * Clears the pointer and releases the tracker; the next event obtains a new one.
     */
    private void reset() {
        activePointerId = ViewDragHelper.INVALID_POINTER;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
