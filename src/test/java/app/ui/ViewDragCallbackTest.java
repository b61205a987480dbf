/*
 * Tests gestures that drag views in a layout, under Robolectric: a sideways swipe that dismisses a
 * bar, a swipe in right-to-left layout, a vertical swipe that reports progress, and the answer
 * handle of a call layout. Sheets are set up with the shared coordinator, add, drag and settle
 * helpers; the first test sends its own MotionEvents so it can hold the finger down while time
 * passes. Each test reads positions, visibility or listener records after settling.
 */
package app.ui;

import static app.ui.BehaviorDelegateTest.add;
import static app.ui.BehaviorDelegateTest.coordinator;
import static app.ui.BehaviorDelegateTest.drag;
import static app.ui.BehaviorDelegateTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.whatsapp.voipcalling.CallResponseLayout;
import com.zalbelia.gesture.VerticalSwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewDragCallbackTest {
    @Test
    public void swipeSidewaysDismissesTheBarAndPausesItsTimeoutWhileHeld() {
        CoordinatorLayout parent = coordinator(400, 600);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        View barView = add(parent, new FrameLayout(parent.getContext()), 300, 100, behavior);
        barView.setClickable(true);
        TransientBar bar = new TransientBar(barView);
        // The listener connects the behaviour's dismissal to the bar, so a swipe ends the bar like
        // its timeout would.
        behavior.listener = new SwipeDismissListener(bar);
        settle();
        // Starts the bar with a timeout of 1000 milliseconds.
        bar.show(1000);
        long t = SystemClock.uptimeMillis();
        // Down and two moves with no up: the finger stays on the bar for the three idle seconds,
        // well past the 1000 timeout, and the bar must still not be dismissed, with -1 meaning no
        // dismiss event yet and its left edge at 30.
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 130, 50, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 160, 50, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(-1, bar.dismissEvent);
        assertEquals(30, barView.getLeft());
        t = SystemClock.uptimeMillis();
        // A move far to the right and a release there must dismiss the bar, leaving it GONE with
        // dismiss event 0.
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 280, 50, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 50, 0));
        settle();
        assertEquals(View.GONE, barView.getVisibility());
        assertEquals(0, bar.dismissEvent);
    }

    @Test
    public void rightToLeftSwipeOnlyGoesTowardTheStart() {
        CoordinatorLayout parent = coordinator(400, 600);
        parent.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        // Direction 0 is set before the view is added; in right-to-left layout the 300-wide view
        // starts at the parent's right, left 100 in a 400-wide parent.
        behavior.swipeDirection = 0;
        View view = add(parent, new FrameLayout(parent.getContext()), 300, 100, behavior);
        view.setClickable(true);
        settle();
        assertEquals(100, view.getLeft());

        drag(parent, 250, 50, 50, 50, 400);
        // After the drag, the left edge is -200, 300 pixels left of its start, its full width, so
        // the view has left the parent.
        assertEquals(-200, view.getLeft());
    }

    @Test
    public void verticalSwipeReportsProgressAndDismisses() {
        CoordinatorLayout parent = coordinator(400, 600);
        VerticalSwipeDismissBehavior behavior = new VerticalSwipeDismissBehavior();
        // The view fills the 400 by 600 parent, so dismissal must carry it fully below.
        View view = add(parent, new FrameLayout(parent.getContext()), 400, 600, behavior);
        List<String> events = new ArrayList<>();
        behavior.dragListener = new DragEventListener() {
            public void onDragProgress(View v, float progress) { events.add("progress " + progress); }
            public void onDragReleased(View v) { events.add("released"); }
            public void onStateChanged(int state) { }
        };
        settle();

        drag(parent, 200, 100, 200, 400, 800);
        // Progress 0.5 must be among the reported values, release must come last, and the final
        // top of 600, the parent's height, shows the view went off the bottom.
        assertTrue(events.contains("progress 0.5"));
        assertEquals("released", events.get(events.size() - 1));
        assertEquals(600, view.getTop());
    }

    @Test
    public void callResponseHandleAnswersPastItsThreshold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CallResponseLayout layout = new CallResponseLayout(activity);
        View handle = new View(activity);
        // A 300-high handle at the bottom of the 900-high layout rests with its top at 600; a
        // 100-high view sits at the top.
        layout.addView(handle, new FrameLayout.LayoutParams(400, 300, Gravity.BOTTOM));
        layout.addView(new View(activity), new FrameLayout.LayoutParams(400, 100, Gravity.TOP));
        activity.setContentView(layout, new ViewGroup.LayoutParams(400, 900));
        List<String> answers = new ArrayList<>();
        layout.dismissListener = () -> answers.add("answer");
        settle();

        // A short upward drag must answer nothing and the handle must settle back to 600; the
        // longer drag must answer once and leave the handle above 300.
        drag(layout, 200, 700, 200, 500, 400);
        frames(layout);
        assertTrue(answers.isEmpty());
        assertEquals(600, handle.getTop());

        drag(layout, 200, 700, 200, 350, 400);
        frames(layout);
        assertEquals(1, answers.size());
        assertTrue(handle.getTop() < 300);
    }

    /** A second of frames; the handle settles in computeScroll, which a drawn frame calls. */
    private static void frames(CallResponseLayout layout) {
        // Sixty 16-millisecond steps, about 960 milliseconds, each followed by computeScroll since
        // no real drawing happens here.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
    }
}
