/*
 * Robolectric tests that drive Material CoordinatorLayout behaviors with synthetic touches in a
 * 400 by 1000 coordinator. The tests cover a bottom sheet's drag, fling, hide and saved state, a
 * sheet following its content's nested scroll, an app bar collapsing and lifting, and a floating
 * button dodging a bottom inset and transforming into a sheet. The helpers build the coordinator
 * and add children with behaviors; drag sends a down, four moves and an up, then settle idles the
 * main looper so animations end before the assertions run.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayout$BaseBehavior;
import com.google.android.material.appbar.AppBarLayout$ScrollingViewBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton$BaseBehavior;
import com.google.android.material.transformation.FabTransformationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BehaviorDelegateTest {
    /**
     * The activity is set up so the coordinator is laid out, and the coordinator gets an id
     * because hierarchy state is saved and restored by view id.
     */
    static CoordinatorLayout coordinator(int width, int height) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        parent.setId(View.generateViewId());
        activity.setContentView(parent, new ViewGroup.LayoutParams(width, height));
        return parent;
    }

    /**
     * A null behavior adds a plain child.
     */
    static View add(CoordinatorLayout parent, View child, int width, int height, CoordinatorLayout.Behavior<View> behavior) {
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(width, height);
        lp.setBehavior(behavior);
        child.setId(View.generateViewId());
        parent.addView(child, lp);
        return child;
    }

    static void settle() {
        // Two seconds of fake time lets settle and fling animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Presses at (x, y0), moves to y1 over the given time, and lifts. */
    static void drag(ViewGroup parent, float x0, float y0, float x1, float y1, long millis) {
        // All events share the down time. For example, 950 to 400 over 200 ms moves through y
        // 812.5, 675, 537.5 and 400 at 50, 100, 150 and 200 ms.
        long down = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(down, down + millis * i / 4, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        }
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, x1, y1, 0));
        settle();
    }

    @Test
    public void bottomSheetDragsUpFlingsDownToHiddenAndRestoresItsState() {
        CoordinatorLayout parent = coordinator(400, 1000);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // A peek of 100 in a 1000-tall parent puts the collapsed sheet's top at 900.
        behavior.peekHeight = 100;
        behavior.hideable = true;
        View sheet = add(parent, new FrameLayout(parent.getContext()), 400, 300, behavior);
        settle();
        assertEquals(900, sheet.getTop());

        drag(parent, 200, 950, 200, 400, 200);
        // State 3 is BottomSheetBehavior's expanded state; the 300-tall sheet then tops at 1000 -
        // 300 = 700.
        assertEquals(3, behavior.state);
        assertEquals(700, sheet.getTop());

        // A quick 150 px downward drag collapses the sheet (state 4); a fast short drag from the
        // peek then hides it (state 5), with its top at the parent's bottom edge.
        drag(parent, 200, 750, 200, 900, 40);
        assertEquals(4, behavior.state);
        drag(parent, 200, 950, 200, 990, 20);
        assertEquals(5, behavior.state);
        assertEquals(1000, sheet.getTop());

        // The sheet is expanded before its state is saved, so the restored copy can be checked
        // against 3 and 700.
        behavior.setState(3);
        settle();
        SparseArray<Parcelable> saved = new SparseArray<>();
        parent.saveHierarchyState(saved);
        CoordinatorLayout restoredParent = coordinator(400, 1000);
        restoredParent.setId(parent.getId());
        BottomSheetBehavior restored = new BottomSheetBehavior();
        View restoredSheet = add(restoredParent, new FrameLayout(parent.getContext()), 400, 300, restored);
        // The new parent and sheet get the old ids so the saved entries map onto them.
        restoredSheet.setId(sheet.getId());
        restoredParent.restoreHierarchyState(saved);
        settle();
        assertEquals(3, restored.state);
        assertEquals(700, restoredSheet.getTop());
    }

    @Test
    public void bottomSheetFollowsNestedScrollOfItsContent() {
        CoordinatorLayout parent = coordinator(400, 1000);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // This sheet is not hideable, and its content is a NestedScrollView holding a 2000-tall
        // child.
        behavior.peekHeight = 100;
        NestedScrollView list = new NestedScrollView(parent.getContext());
        list.addView(new View(parent.getContext()), new ViewGroup.LayoutParams(400, 2000));
        View sheet = add(parent, list, 400, 300, behavior);
        settle();

        // A 300 px upward drag from the peek area expands the sheet to top 700 while its content
        // scrolls.
        drag(parent, 200, 950, 200, 650, 100);
        assertEquals(3, behavior.state);
        assertEquals(700, sheet.getTop());
    }

    @Test
    public void appBarCollapsesWithItsContentAndLifts() {
        CoordinatorLayout parent = coordinator(400, 1000);
        AppBarLayout bar = new AppBarLayout(parent.getContext());
        // The bar's 150-tall child puts the content's top at 150. With the scrolling behavior the
        // content takes the parent's full height of 1000, so it can fill the space once the bar
        // scrolls away.
        bar.addView(new TextView(parent.getContext()), new AppBarLayout.LayoutParams(400, 150));
        bar.liftOnScroll = true;
        AppBarLayout$BaseBehavior barBehavior = new AppBarLayout$BaseBehavior();
        add(parent, bar, 400, ViewGroup.LayoutParams.WRAP_CONTENT, barBehavior);
        NestedScrollView content = new NestedScrollView(parent.getContext());
        View tall = new View(parent.getContext());
        tall.setMinimumHeight(3000);
        content.addView(tall);
        add(parent, content, 400, ViewGroup.LayoutParams.MATCH_PARENT, new AppBarLayout$ScrollingViewBehavior());
        settle();
        assertEquals(150, content.getTop());
        assertEquals(1000, content.getHeight());

        // A 100 px drag scrolls the bar partly away, and the content's top follows the bar's
        // bottom edge.
        drag(parent, 200, 600, 200, 500, 100);
        assertTrue(bar.getTop() < 0);
        assertEquals(150 + bar.getTop(), content.getTop());
        // A further 300 px drag scrolls the 150 px bar fully off, and the remainder scrolls the
        // content; liftOnScroll then lifts the bar.
        drag(parent, 200, 600, 200, 300, 100);
        assertEquals(-150, bar.getTop());
        assertTrue(content.getScrollY() > 0);
        assertTrue(bar.lifted);
    }

    @Test
    public void fabDodgesTheSnackbarAndTransformsIntoItsSheet() {
        CoordinatorLayout parent = coordinator(400, 1000);
        FloatingButton fab = new FloatingButton(parent.getContext());
        add(parent, fab, 100, 100, new FloatingActionButton$BaseBehavior());
        ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.END;
        // A bottom-gravity frame that declares the bottom inset edge, which the floating button
        // should move away from.
        View snackbar = add(parent, new FrameLayout(parent.getContext()), 400, 120, null);
        CoordinatorLayout.LayoutParams barLp = (CoordinatorLayout.LayoutParams) snackbar.getLayoutParams();
        barLp.gravity = Gravity.BOTTOM;
        barLp.insetEdge = Gravity.BOTTOM;
        // The sheet starts invisible so the transformation can be seen to show it.
        View sheet = add(parent, new FrameLayout(parent.getContext()), 400, 500, new FabTransformationBehavior());
        sheet.setVisibility(View.INVISIBLE);
        settle();
        // A pre-draw pass makes the coordinator apply the inset, moving the button above the
        // frame.
        parent.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Gravity.BOTTOM, ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).dodgeInsetEdges);
        // With the frame 120 tall at the bottom, the button's bottom should equal the frame's top,
        // 880.
        assertEquals(snackbar.getTop(), fab.getBottom());

        // Expanding the button runs the transformation behavior, which shows the sheet and hides
        // the button.
        fab.setExpanded(true);
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals(View.INVISIBLE, fab.getVisibility());
    }
}
