/*
 * Lets its first added child be dragged through a drag helper whose callback is bound to this
 * layout. Touch events are offered to the helper for interception and then fed to it. While the
 * helper is still settling, computeScroll asks for a redraw on each frame. The second added child
 * is kept as the overlay, and later children are not tracked.
 */
package com.whatsapp.voipcalling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import app.ui.AnimationHolder;
import app.ui.CallResponseDragCallback;
import app.ui.OnDismissListener;

/**
 * The incoming-call handle: its first child (the content) is dragged up; a drag past a third of the
 * height answers through the dismiss listener. The second child is the hint overlay.
 */
public class CallResponseLayout extends FrameLayout {
    /** Gives the accessibility manager, to know whether touch exploration is on. */
    public static class AccessibilityHelper {
        private final Context context;

        AccessibilityHelper(Context context) {
            this.context = context;
        }

        public AccessibilityManager getAccessibilityManager() {
            return (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        }
    }

    public View contentView;
    public View overlayView;
    public boolean animationEnabled;
    public boolean dismissEnabled;
    public final ViewConfiguration viewConfig;
    public final AccessibilityHelper accessibilityHelper;
    public OnDismissListener dismissListener;
    public final AnimationHolder dragHelper;

    public CallResponseLayout(Context context) {
        this(context, null);
    }

    public CallResponseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewConfig = ViewConfiguration.get(context);
        accessibilityHelper = new AccessibilityHelper(context);
        dragHelper = new AnimationHolder(this, new CallResponseDragCallback(this));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Depends on add order: the first child becomes the content and the second the overlay.
        // Removing a child does not clear these fields.
        if (contentView == null) {
            contentView = child;
        } else if (overlayView == null) {
            overlayView = child;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes the rest of the gesture away from the children.
        return dragHelper.helper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.helper.processTouchEvent(event);
        // Consuming every event keeps the gesture's later move and up events coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each posted frame calls computeScroll again, so the settling goes on until
        // continueSettling returns false.
        if (dragHelper.continueSettling()) {
            postInvalidateOnAnimation();
        }
    }
}
