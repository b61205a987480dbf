/*
 * Exercises every sheet callback end to end under Robolectric by attaching a BottomSheetBehavior
 * with the callback to a child of a CoordinatorLayout, then driving the behaviour through states
 * with the main looper idled after each step. The helpers build in layers: activity makes a host,
 * coordinator gives it a fresh CoordinatorLayout, sheet adds a configured sheet view, and move
 * changes states one at a time. Anonymous subclasses of the hosts, holders and controllers report
 * what the callbacks did through say. run works through the screen groups in a fixed order, each
 * on its own activity, except that the filter sheet shares the Host activity and its fragment.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.whatsapp.stickers.StickerStoreFeaturedTabFragment;
import com.whatsapp.stickers.StickerStoreFragment;
import com.whatsapp.voipcalling.VoipCallControlBottomSheet;
import com.zalbelia.location.DragBottomSheetIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runnable example (the location, viewer, call-control, filter and sticker-store screens are not
 * here yet): each sheet callback on a real sheet in a CoordinatorLayout, moved by its behaviour.
 * Run with `mvn test -Dtest=SheetCallbacksExample`; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class SheetCallbacksExample {
    /**
     * Shared by every say call and never cleared in the shown code, so lines from one run pile up
     * for the life of the JVM.
     */
    public static final List<String> said = new ArrayList<>();

    /**
     * Records the line before printing it, so the list also holds lines whose printing fails;
     * output is indented by two spaces under each group heading.
     */
    static void say(String line) {
        said.add(line);
        System.out.println("  " + line);
    }

    /** The activity of the filter picker and of playback. */
    public static class Host extends FragmentActivity implements FilterListener, PlaybackListener {
        /**
         * Empty bodies only satisfy FilterListener and PlaybackListener; onPlaybackExit is the one
         * that reports, and it prints the reason it is given.
         */
        public void onDragStartedWhileHidden() { }
        public void onDragStartedWhileShown() { }
        public void onFilterSheetSlide(float offset) { }
        public void onPlaybackExit(int reason) { say("playback: exit " + reason); }
        public void onSheetSlide(float offset) { }
    }

    /**
     * Advances the main looper by two seconds of virtual time, so posted settle work and
     * animations started by setState finish and their callbacks fire before the next step reads
     * any state.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * setup() takes the activity through create, start and resume, so it can host views and
     * fragments at once.
     */
    static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Replaces the activity's whole content with a 400 by 1000 CoordinatorLayout, so calling it
     * twice on one activity drops the first layout and every sheet in it.
     */
    static CoordinatorLayout coordinator(Activity activity) {
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        activity.setContentView(parent, new ViewGroup.LayoutParams(400, 1000));
        return parent;
    }

    /** Adds a sheet of the given peek and height, telling the callback. */
    static BottomSheetBehavior sheet(CoordinatorLayout parent, View sheet, BottomSheetBehavior behavior, int peek,
            int height, SheetCallback callback) {
        // Peek height and hideable are set before the view is added, so the layout that follows
        // uses them; hideable is what allows move to reach state 5.
        behavior.peekHeight = peek;
        behavior.hideable = true;
        // Registered before addView so the callback also sees anything the first layout and settle
        // dispatch.
        behavior.addBottomSheetCallback(callback);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(400, height);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        // Lets the layout pass and any initial settling finish, so callers start from a laid-out
        // sheet.
        settle();
        return behavior;
    }

    /**
     * Short form used by the finish and dismiss cases: a new coordinator on the given activity, a
     * plain FrameLayout sheet, peek 200 and height 600.
     */
    static BottomSheetBehavior sheet(Activity activity, SheetCallback callback) {
        return sheet(coordinator(activity), new FrameLayout(activity), new BottomSheetBehavior(), 200, 600, callback);
    }

    /**
     * Settling between states makes each transition complete on its own, so move(b, 3, 4) gives
     * the callback a full expand and then a full collapse rather than only the last request; 3, 4
     * and 5 are BottomSheetBehavior's expanded, collapsed and hidden states.
     */
    static void move(BottomSheetBehavior behavior, int... states) {
        for (int state : states) {
            behavior.setState(state);
            settle();
        }
    }

    /**
     * Executing pending transactions makes the dialog fragment show before this returns; the sheet
     * the caller then adds goes into the activity's content, not into the dialog.
     */
    static FragmentActivity show(DialogFragment fragment) {
        FragmentActivity activity = activity();
        fragment.show(activity.getSupportFragmentManager(), "sheet");
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void run() {
        // The Host activity gives a fragment manager, and commitNow attaches the fragment before
        // the holders built on it are used.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        System.out.println("Filter sheet (1000 high, peek 200): expand, then collapse");
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        BottomSheetBehavior filter = new BottomSheetBehavior();
        CoordinatorLayout parent = coordinator(host);
        // The state object shares the filter behaviour, parent and list with the sheet added
        // below; the holder subclass reports only the two at-rest events.
        BottomSheetState state = new BottomSheetState(filter, parent, new FilterHolder(fragment) {
            public void onSheetCollapsed() { say("filter: at rest collapsed"); }
            public void onSheetExpanded() { say("filter: at rest expanded"); }
        }, list, new View(host), KeyValueStore.getInstance());
        // Set before the sheet is attached, so the first callbacks already use this scale.
        state.previewScale = 0.2f;
        // The list itself is the sheet, 1000 high in the 1000-high coordinator with a 200 peek.
        sheet(parent, list, filter, 200, 1000, new FilterSheetCallback(state));
        move(filter, 3);
        // Prints the list visibility constant, the preview's current scale and the int saved under
        // filter_dismissal_amount after the expansion.
        say("filter: list " + list.getVisibility() + ", preview scale " + state.previewView.getScaleX()
                + ", expansions " + KeyValueStore.getInstance().getInt("filter_dismissal_amount"));
        move(filter, 4);
        say("filter: list " + list.getVisibility());

        System.out.println("Location: a drag sheet (peek 200, 900 high) under a slide sheet (peek 150, 600 high)");
        // A fresh activity gets a new coordinator, so the location pair does not share a layout
        // with the filter sheet.
        parent = coordinator(activity());
        BottomSheetBehavior drag = new BottomSheetBehavior();
        BottomSheetBehavior slide = new BottomSheetBehavior();
        // The controller subclass prints offsets only when the now flag is set, so animated offset
        // updates stay silent.
        SheetController controller = new SheetController(drag, slide, new DragBottomSheetIndicator(host, null),
                new RecyclerView(host), new View(host), List.of("a place")) {
            public void setDragSheetOffset(float offset, boolean now) { if (now) say("location: drag sheet at " + offset); }
            public void setSlideSheetOffset(float offset, boolean now) { if (now) say("location: slide sheet at " + offset); }
            public void resetSlideSheet() { say("location: slide sheet reset"); }
            public void onSlideSheetExpanded() { }
        };
        // Added first, the drag sheet lies below the slide sheet in the coordinator's child order.
        sheet(parent, new FrameLayout(host), drag, 200, 900, new DragBottomSheetCallback(controller));
        sheet(parent, new FrameLayout(host), slide, 150, 600, new SlideBottomSheetCallback(controller));
        move(drag, 3);
        move(slide, 3);
        // Reads the drag sheet's state after both sheets have been expanded, showing whether
        // expanding the slide sheet moved the drag sheet.
        say("location: drag sheet state " + drag.state);
        // Hiding the slide sheet is the step where the slide callback can ask the controller for
        // resetSlideSheet.
        move(slide, 5);

        System.out.println("Hosts that close when their sheet goes away");
        Activity finish = activity();
        // The finish callback is checked by hiding its sheet and then reading isFinishing on the
        // activity it was given.
        move(sheet(finish, new FinishSheetCallback(finish)), 5);
        say("finish on hide: " + finish.isFinishing());
        Activity exit = activity();
        // The playback callback is checked by an expand followed by a collapse.
        move(sheet(exit, new PlaybackExitCallback(exit)), 3, 4);
        say("playback exit on collapse: " + exit.isFinishing());
        // Dialogs and callbacks pair up by index; each pair gets its own shown activity, an expand
        // and a collapse, and a dismissal is read as getDialog() returning null.
        DialogFragment[] dialogs = {new DialogFragment(), new DialogFragment(), new DialogFragment()};
        SheetCallback[] dismissals = {new HideSheetCallback(dialogs[0]), new SheetDismissCallback(dialogs[1]),
                new NoopSheetCallback(dialogs[2])};
        for (int i = 0; i < 3; i++) {
            move(sheet(show(dialogs[i]), dismissals[i]), 3, 4);
            say(dismissals[i].getClass().getSimpleName() + " on collapse: dismissed " + (dialogs[i].getDialog() == null));
        }
        StickerStoreFragment store = new StickerStoreFragment();
        // The featured tab is replaced with a subclass that reports refresh, and marked as having
        // a refresh pending before the store's sheet is expanded and then hidden.
        store.featuredTabFragment = new StickerStoreFeaturedTabFragment() {
            public void refresh() { say("sticker store: featured tab refreshed"); }
        };
        store.featuredTabFragment.refreshPending = true;
        move(sheet(show(store), new StickerStoreSheetCallback(store)), 3, 5);
        say("sticker store on hide: dismissed " + (store.getDialog() == null));
        // The content view is set and the cancel listener added before show; settling after show
        // lets the dialog's behaviour lay out before it is asked to hide.
        DialogSheet dialogSheet = new DialogSheet(activity(), 0);
        dialogSheet.setContentView(new FrameLayout(dialogSheet.getContext()));
        dialogSheet.setOnCancelListener(d -> say("sheet dialog: cancelled"));
        dialogSheet.show();
        settle();
        move(dialogSheet.behavior, 5);

        System.out.println("Media and playback viewers: half way up, all the way, down, up");
        Activity viewer = activity();
        PlaybackOverlayViews overlays = new PlaybackOverlayViews(new View(viewer), new View(viewer), new View(viewer));
        BottomSheetBehavior viewerSheet = new BottomSheetBehavior();
        // Every getMediaController call returns a new controller that claims to be ready and
        // reports setExpanded.
        PlaybackSheetHost media = new PlaybackSheetHost(viewerSheet, new PlaybackHolder(fragment)) {
            public PlaybackOverlayViews getOverlayViews() { return overlays; }
            public PlaybackMediaController getMediaController() {
                return new PlaybackMediaController() {
                    public boolean isReady() { return true; }
                    public void setExpanded(boolean expanded) { say("viewer: controller expanded " + expanded); }
                };
            }
            public CharSequence getCaption() { return ""; }
            public void onSheetStateChanged(int state) { }
            public void onAtRestChanged(boolean atRest) { say("viewer: at rest " + atRest); }
            public void refreshControls() { }
            public void hideControls(boolean animate, boolean immediately) { }
            public void resetPlayback() { say("viewer: playback reset"); }
        };
        sheet(coordinator(viewer), new FrameLayout(viewer), viewerSheet, 200, 600, new MediaSheetCallback(media));
        // A second callback on the same behaviour, registered after the media one.
        viewerSheet.addBottomSheetCallback(new PlaybackSheetCallback(media, overlays));
        // Feeds a slide position straight to the callbacks with no state change; the next line
        // prints the three overlay alphas under the label 0.5.
        viewerSheet.dispatchOnSlide(600);
        say(String.format("viewer at 0.5: expanded alpha %.2f, collapsed %.4f, scrim %.2f",
                overlays.expandedView.getAlpha(), overlays.collapsedView.getAlpha(), overlays.scrimView.getAlpha()));
        // Expand, collapse and expand again, reaching the expanded state twice.
        move(viewerSheet, 3, 4, 3);

        System.out.println("Call controls (peek 200, 600 high): expand, collapse, hide");
        Activity call = activity();
        BottomSheetBehavior callSheet = new BottomSheetBehavior();
        // The offset handler reports a move only when the offset is 0 and visibility only when it
        // turns invisible; the third argument takes offsets and ignores them.
        VoipCallControlBottomSheet controls = new VoipCallControlBottomSheet(callSheet, new SheetOffsetHandler() {
            public void onSheetOffset(int delta, float offset) { if (offset == 0) say("call controls: moved " + delta); }
            public void onSheetVisibilityChanged(boolean visible) { if (!visible) say("call controls: gone"); }
        }, offset -> { }) {
            public void onSheetSlide(float offset) { }
        };
        sheet(coordinator(call), new FrameLayout(call), callSheet, 200, 600, new VoipSheetCallback(controls));
        // Expand, collapse, then hide, so the handler can report going away at the end.
        move(callSheet, 3, 4, 5);
    }
}
