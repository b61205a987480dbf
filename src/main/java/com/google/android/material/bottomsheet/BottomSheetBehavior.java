package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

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
    public int A0B = 4;
    public int A01 = -1;
    public int A02;
    public int A03;
    public int A04;
    public int A06;
    public int A08;
    public boolean A0I = true;
    public boolean A0J;
    public boolean A0L;
    public boolean A0O;
    public Reference<View> A0F;
    public Reference<View> A0G;
    public AnimationHolder A0D;
    public int peekHeight;
    public final List<SheetCallback> callbacks = new ArrayList<>();
    /** Set by a restore: the next layout tells the callbacks where the sheet came back. */
    public boolean restored;
    private boolean ignoreEvents;
    private int initialY;
    private VelocityTracker velocityTracker;

    public BottomSheetBehavior() {
    }

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static BottomSheetBehavior from(View view) {
        return (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        A08 = parent.getHeight();
        A03 = Math.max(0, A08 - child.getHeight());
        A04 = A08 / 2;
        A02 = A0I ? Math.max(A08 - peekHeight, A03) : A08 - peekHeight;
        if (A0B == 3) {
            ViewCompat.offsetTopAndBottom(child, expandedOffset());
        } else if (A0B == 6) {
            ViewCompat.offsetTopAndBottom(child, A04);
        } else if (A0J && A0B == 5) {
            ViewCompat.offsetTopAndBottom(child, A08);
        } else if (A0B == 4) {
            ViewCompat.offsetTopAndBottom(child, A02);
        } else if (A0B == 1 || A0B == 2) {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }
        if (A0D == null) {
            A0D = new AnimationHolder(parent, new BottomSheetDragCallback(this));
        }
        A0G = new WeakReference<>(child);
        A0F = new WeakReference<>(findScrollingChild(child));
        if (restored) {
            restored = false;
            A0L(child.getTop());
            A0M(A0B);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!child.isShown()) {
            ignoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        View scroll = A0F != null ? A0F.get() : null;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            A0O = false;
            A01 = -1;
            if (ignoreEvents) {
                ignoreEvents = false;
                return false;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            initialY = (int) event.getY();
            if (scroll != null && parent.isPointInChildBounds(scroll, x, initialY)) {
                A01 = event.getPointerId(event.getActionIndex());
                A0O = true;
            }
            ignoreEvents = A01 == -1 && !parent.isPointInChildBounds(child, x, initialY);
        }
        if (!ignoreEvents && A0D != null && A0D.helper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        return action == MotionEvent.ACTION_MOVE && scroll != null && !ignoreEvents && A0B != 1
                && !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY())
                && A0D != null && Math.abs(initialY - event.getY()) > A0D.helper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (!child.isShown()) {
            return false;
        }
        int action = event.getActionMasked();
        if (A0B == 1 && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (A0D != null) {
            A0D.helper.processTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents && A0D != null
                && Math.abs(initialY - event.getY()) > A0D.helper.getTouchSlop()) {
            A0D.helper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        return !ignoreEvents;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
        if (child.getTop() == expandedOffset()) {
            A0M(3);
            return;
        }
        if (A0F == null || target != A0F.get() || !A0L) {
            return;
        }
        int top;
        int targetState;
        if (A06 > 0) {
            if (A0I || child.getTop() <= A04) {
                top = expandedOffset();
                targetState = 3;
            } else {
                top = A04;
                targetState = 6;
            }
        } else if (A0J && A0R(child, yVelocity())) {
            top = A08;
            targetState = 5;
        } else if (A06 == 0 && Math.abs(child.getTop() - expandedOffset()) < Math.abs(child.getTop() - A02)) {
            top = expandedOffset();
            targetState = 3;
        } else {
            top = A02;
            targetState = 4;
        }
        settle(child, top, targetState);
        A0L = false;
    }

    /** Sets the state and moves the sheet there (setState). */
    public void A0O(int state) {
        if (state == A0B) {
            return;
        }
        View child = A0G != null ? A0G.get() : null;
        if (child == null) {
            if (state == 3 || state == 4 || state == 6 || (A0J && state == 5)) {
                A0B = state;
            }
            return;
        }
        int top;
        if (state == 4) {
            top = A02;
        } else if (state == 6) {
            top = A04;
        } else if (state == 3) {
            top = expandedOffset();
        } else if (A0J && state == 5) {
            top = A08;
        } else {
            throw new IllegalArgumentException("Illegal state argument: " + state);
        }
        settle(child, top, state);
    }

    /** The peek height. */
    public int A0I() {
        return peekHeight;
    }

    public void addBottomSheetCallback(SheetCallback callback) {
        callbacks.add(callback);
    }

    /** Sets the state (setStateInternal) and tells the callbacks. */
    public void A0M(int state) {
        A0B = state;
        View child = A0G != null ? A0G.get() : null;
        if (child != null) {
            for (SheetCallback callback : new ArrayList<>(callbacks)) {
                callback.onStateChanged(child, state);
            }
        }
    }

    /** The sheet's top has moved (dispatchOnSlide): 0 collapsed, 1 expanded, below 0 toward hidden. */
    public void A0L(int top) {
        View child = A0G != null ? A0G.get() : null;
        if (child == null) {
            return;
        }
        float offset = top > A02 ? (float) (A02 - top) / (A08 - A02) : (float) (A02 - top) / (A02 - expandedOffset());
        for (SheetCallback callback : new ArrayList<>(callbacks)) {
            callback.onSlide(child, offset);
        }
    }

    /** Whether a release at this velocity hides the sheet (shouldHide). */
    public boolean A0R(View child, float yvel) {
        if (child.getTop() < A02) {
            return false;
        }
        float newTop = child.getTop() + yvel * 0.1f;
        return Math.abs(newTop - A02) / (float) Math.max(1, peekHeight) > 0.5f;
    }

    private int expandedOffset() {
        return A0I ? A03 : 0;
    }

    private void settle(View child, int top, int state) {
        if (A0D != null && A0D.helper.smoothSlideViewTo(child, child.getLeft(), top)) {
            A0M(2);
            child.postOnAnimation(new SettleRunnable(this, child, state));
        } else {
            A0M(state);
        }
    }

    private float yVelocity() {
        if (velocityTracker == null) {
            return 0;
        }
        velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity());
        return velocityTracker.getYVelocity(A01);
    }

    private void reset() {
        A01 = -1;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
