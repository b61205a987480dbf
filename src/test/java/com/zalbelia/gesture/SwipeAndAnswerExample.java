/*
 * Drives two drag gestures through Robolectric and prints what each listener reports, with no
 * assertions. A TextView under VerticalSwipeDismissBehavior in a CoordinatorLayout is dragged down
 * twice. Then a CallResponseLayout's bottom handle is dragged up twice. drag sends one DOWN, four
 * MOVE and one UP event 100 ms apart, then calls frames, which advances the main looper and, for
 * the call layout, calls computeScroll each step.
 */
package com.zalbelia.gesture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.DragEventListener;

import com.whatsapp.voipcalling.CallResponseLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Runnable example (no screen has these yet): a view swiped down in a CoordinatorLayout with the
 * vertical swipe-dismiss behaviour, then the call-response handle dragged up until it answers.
 * Run with `mvn test -Dtest=SwipeAndAnswerExample`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeAndAnswerExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        activity.setContentView(coordinator, new ViewGroup.LayoutParams(400, 600));
        TextView media = new TextView(activity);
        media.setText("media");
        VerticalSwipeDismissBehavior behavior = new VerticalSwipeDismissBehavior();
        behavior.dragListener = new DragEventListener() {
            // Last printed progress; starting at -1 lets the first report print for any progress
            // of -0.9 or more.
            float shown = -1f;

            public void onDragProgress(View view, float progress) {
                // Prints only after a change of at least 0.1 from the last printed value, or at
                // the end values 0 and 1; for example, after 0.25 is printed, 0.30 is skipped and
                // 0.35 prints.
                if (Math.abs(progress - shown) >= 0.1f || progress == 0f || progress == 1f) {
                    shown = progress;
                    System.out.println(String.format("  swipe progress %.2f", progress));
                }
            }

            public void onDragReleased(View view) {
                System.out.println("  swiped away: top " + view.getTop());
            }

            public void onStateChanged(int state) {
                System.out.println("  drag state " + state);
            }
        };
        // The behaviour reaches the CoordinatorLayout through the child's
        // CoordinatorLayout.LayoutParams.
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(400, 600);
        lp.setBehavior(behavior);
        coordinator.addView(media, lp);
        // Runs a second of frames so the new content is laid out before any touch arrives; there
        // is no handle to settle yet.
        frames(null);
        System.out.println("Vertical swipe-dismiss (600 px view, dismiss past half): drag down 150 px, then 350 px");
        // 150 px is a quarter of the 600 px height, below the half named in the heading; the next
        // drag, 350 px, goes past it.
        drag(coordinator, 100, 250, null);
        drag(coordinator, 100, 450, null);

        CallResponseLayout call = new CallResponseLayout(activity);
        TextView handle = new TextView(activity);
        handle.setText("answer");
        // In the 900 px high content set below, bottom gravity puts this 300 px handle at top 600,
        // so touches at y 700 land on it.
        call.addView(handle, new FrameLayout.LayoutParams(400, 300, Gravity.BOTTOM));
        call.addView(new TextView(activity), new FrameLayout.LayoutParams(400, 100, Gravity.TOP));
        call.dismissListener = () -> System.out.println("  answered: handle top " + handle.getTop());
        call.dismissEnabled = true;
        activity.setContentView(call, new ViewGroup.LayoutParams(400, 900));
        frames(null);
        System.out.println("Call-response handle (900 px high, threshold 300 px): drag up 200 px");
        // 700 to 500 is 200 px, under the 300 px threshold named in the heading; passing call lets
        // frames drive its settling.
        drag(call, 700, 500, call);
        System.out.println("  handle back at top " + handle.getTop());
        System.out.println("Drag up 400 px");
        // 700 to 300 is 400 px, past the same threshold.
        drag(call, 700, 300, call);
        System.out.println("  handle back at top " + handle.getTop());
    }

    /**
     * Touches stay at x 200, the middle of the 400 px width. Moves go in quarter steps, so 700 to
     * 500 gives 650, 600, 550 and 500 at 100, 200, 300 and 400 ms. UP comes at 400 ms.
     */
    private static void drag(ViewGroup parent, float fromY, float toY, CallResponseLayout settling) {
        long down = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 100 * i, MotionEvent.ACTION_MOVE, 200, fromY + (toY - fromY) * i / 4, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, 200, toY, 0));
        frames(settling);
    }

    /** Runs a second of frames; the handle settles in computeScroll, which a drawn frame calls. */
    private static void frames(CallResponseLayout settling) {
        // 60 steps of 16 ms, about 960 ms of main-looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (settling != null) {
                // A direct call takes the place of the drawn frame, so the settle advances along
                // with the looper clock.
                settling.computeScroll();
            }
        }
    }
}
