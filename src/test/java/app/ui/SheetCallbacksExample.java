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
import com.zalbelia.R;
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
    public static final List<String> said = new ArrayList<>();

    static void say(String line) {
        said.add(line);
        System.out.println("  " + line);
    }

    /** The activity of the filter picker and of playback. */
    public static class Host extends FragmentActivity implements FilterListener, PlaybackListener {
        public void onDragStartedWhileHidden() { say("filter: drag started while hidden"); }
        public void onDragStartedWhileShown() { say("filter: drag started while shown"); }
        public void onFilterSheetSlide(float offset) { }
        public void onPlaybackExit(int reason) { say("playback: exit " + reason); }
        public void onSheetSlide(float offset) { }
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static CoordinatorLayout coordinator(Activity activity) {
        CoordinatorLayout parent = new CoordinatorLayout(activity);
        activity.setContentView(parent, new ViewGroup.LayoutParams(400, 1000));
        return parent;
    }

    /** A sheet of the given height and peek in the parent, telling the callback. */
    static BottomSheetBehavior sheet(CoordinatorLayout parent, View sheet, BottomSheetBehavior behavior, int peek,
            int height, SheetCallback callback) {
        behavior.peekHeight = peek;
        behavior.A0J = true;
        behavior.addBottomSheetCallback(callback);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(400, height);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        settle();
        return behavior;
    }

    static BottomSheetBehavior sheet(CoordinatorLayout parent, int peek, int height, SheetCallback callback) {
        return sheet(parent, new FrameLayout(parent.getContext()), new BottomSheetBehavior(), peek, height, callback);
    }

    static void move(BottomSheetBehavior behavior, int state) {
        behavior.A0O(state);
        settle();
    }

    static FragmentActivity show(DialogFragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "sheet");
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    /** Moves a new sheet with the callback to the state; the callback is on the activity's sheet. */
    static void moveNew(Activity activity, SheetCallback callback, int state) {
        move(sheet(coordinator(activity), 200, 600, callback), state);
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The filter picker's sheet, 1000 high with peek 200, and its list of three filters. */
    static BottomSheetBehavior filterSheet(Host host, Fragment fragment, BottomSheetState[] out) {
        CoordinatorLayout parent = coordinator(host);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type) {
                FrameLayout item = new FrameLayout(host);
                View check = new View(host);
                check.setId(R.id.selection_check);
                item.addView(check, 10, 10);
                item.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(item) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        FrameLayout view = new FrameLayout(host);
        view.addView(list);
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        out[0] = new BottomSheetState(behavior, parent, new FilterHolder(fragment) {
            public void onSheetCollapsed() { say("filter: at rest collapsed"); }
            public void onSheetExpanded() { say("filter: at rest expanded"); }
        }, list, new View(host), KeyValueStore.getInstance());
        out[0].previewScale = 0.2f;
        return sheet(parent, view, behavior, 200, 1000, new FilterSheetCallback(out[0]));
    }

    @Test
    public void run() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "filter").commitNow();

        System.out.println("Filter sheet: expand, then collapse");
        BottomSheetState[] state = new BottomSheetState[1];
        BottomSheetBehavior filter = filterSheet(host, fragment, state);
        move(filter, 3);
        say("filter: list visibility " + state[0].filterList.getVisibility() + ", item scale "
                + state[0].filterList.getChildAt(0).getScaleX() + ", preview scale " + state[0].previewView.getScaleX()
                + ", expansions " + KeyValueStore.getInstance().getInt("filter_dismissal_amount"));
        move(filter, 4);
        say("filter: list visibility " + state[0].filterList.getVisibility() + ", item scale "
                + state[0].filterList.getChildAt(0).getScaleX());

        System.out.println("Location screen: a drag sheet (peek 200, 900 high) under a slide sheet (peek 150, 600 high)");
        CoordinatorLayout parent = coordinator(activity());
        View spacer = new View(parent.getContext());
        SheetController[] controller = new SheetController[1];
        BottomSheetBehavior drag = new BottomSheetBehavior();
        BottomSheetBehavior slide = new BottomSheetBehavior();
        RecyclerView places = new RecyclerView(parent.getContext());
        List<String> items = new ArrayList<>(List.of("a place"));
        controller[0] = new SheetController(drag, slide, new DragBottomSheetIndicator(parent.getContext(), null), places,
                spacer, items) {
            public void setDragSheetOffset(float offset, boolean immediate) {
                if (immediate) say("location: drag sheet offset " + offset);
            }
            public void setSlideSheetOffset(float offset, boolean immediate) {
                if (immediate) say("location: slide sheet offset " + offset);
            }
            public void resetSlideSheet() { say("location: slide sheet reset"); }
            public void onSlideSheetExpanded() { say("location: slide sheet expanded"); }
        };
        sheet(parent, new FrameLayout(parent.getContext()), drag, 200, 900, new DragBottomSheetCallback(controller[0]));
        sheet(parent, new FrameLayout(parent.getContext()), slide, 150, 600, new SlideBottomSheetCallback(controller[0]));
        slide.A0J = true;
        move(drag, 3);
        move(slide, 3);
        say("location: drag sheet state " + drag.A0B);
        move(slide, 5);

        System.out.println("Hosts that close when their sheet goes away");
        Activity finish = activity();
        moveNew(finish, new FinishSheetCallback(finish), 5);
        say("finish on hide: finishing " + finish.isFinishing());
        Activity exit = activity();
        BottomSheetBehavior exitSheet = sheet(coordinator(exit), 200, 600, new PlaybackExitCallback(exit));
        move(exitSheet, 3);
        move(exitSheet, 4);
        say("playback exit on collapse: finishing " + exit.isFinishing());
        for (DialogFragment dialog : List.of(new DialogFragment(), new DialogFragment(), new DialogFragment())) {
            SheetCallback callback = said.size() % 3 == 0 ? new HideSheetCallback(dialog)
                    : said.size() % 3 == 1 ? new SheetDismissCallback(dialog) : new NoopSheetCallback(dialog);
            FragmentActivity activity = show(dialog);
            moveNew(activity, callback, 5);
            activity.getSupportFragmentManager().executePendingTransactions();
            say(callback.getClass().getSimpleName() + " on hide: dialog dismissed " + (dialog.getDialog() == null));
        }
        StickerStoreFragment store = new StickerStoreFragment();
        store.featuredTabFragment = new StickerStoreFeaturedTabFragment() {
            public void refresh() { refreshPending = false; say("sticker store: featured tab refreshed"); }
        };
        store.featuredTabFragment.refreshPending = true;
        FragmentActivity storeActivity = show(store);
        BottomSheetBehavior storeSheet = sheet(coordinator(storeActivity), 200, 600, new StickerStoreSheetCallback(store));
        move(storeSheet, 3);
        move(storeSheet, 5);
        storeActivity.getSupportFragmentManager().executePendingTransactions();
        say("sticker store on hide: dismissed " + (store.getDialog() == null));
        DialogSheet dialogSheet = new DialogSheet(activity(), 0);
        dialogSheet.setContentView(new FrameLayout(dialogSheet.getContext()));
        dialogSheet.setOnCancelListener(d -> say("sheet dialog: cancelled"));
        dialogSheet.show();
        settle();
        move(dialogSheet.behavior, 5);

        System.out.println("Media and playback viewers: the sheet rises half way, then all the way");
        Activity viewer = activity();
        CoordinatorLayout viewerParent = coordinator(viewer);
        PlaybackOverlayViews overlays = new PlaybackOverlayViews(new View(viewer), new View(viewer), new View(viewer));
        Fragment playback = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(playback, "playback").commitNow();
        BottomSheetBehavior viewerSheet = new BottomSheetBehavior();
        PlaybackSheetHost media = new PlaybackSheetHost(viewerSheet, new PlaybackHolder(playback)) {
            public PlaybackOverlayViews getOverlayViews() { return overlays; }
            public PlaybackMediaController getMediaController() {
                return new PlaybackMediaController() {
                    public boolean isReady() { return true; }
                    public void setExpanded(boolean expanded) { say("viewer: media controller expanded " + expanded); }
                };
            }
            public CharSequence getCaption() { return ""; }
            public void onSheetStateChanged(int state) { say("viewer: sheet state " + state); }
            public void onAtRestChanged(boolean atRest) { say("viewer: at rest " + atRest); }
            public void refreshControls() { }
            public void hideControls(boolean animate, boolean immediately) { }
            public void resetPlayback() { say("viewer: playback reset"); }
        };
        sheet(viewerParent, new FrameLayout(viewer), viewerSheet, 200, 600, new MediaSheetCallback(media));
        viewerSheet.addBottomSheetCallback(new PlaybackSheetCallback(media, overlays));
        viewerSheet.A0L(600);
        say(String.format("viewer at 0.5: expanded alpha %.2f, collapsed %.4f, scrim %.2f",
                overlays.expandedView.getAlpha(), overlays.collapsedView.getAlpha(), overlays.scrimView.getAlpha()));
        move(viewerSheet, 3);
        move(viewerSheet, 4);
        move(viewerSheet, 3);

        System.out.println("Call controls (peek 200, 600 high): collapse, then hide");
        Activity call = activity();
        BottomSheetBehavior callBehavior = new BottomSheetBehavior();
        VoipCallControlBottomSheet controls = new VoipCallControlBottomSheet(callBehavior, new SheetOffsetHandler() {
            public void onSheetOffset(int delta, float offset) {
                if (offset == 0 || offset == -1) say("call controls: moved " + delta + " at " + offset);
            }
            public void onSheetVisibilityChanged(boolean visible) { say("call controls: visible " + visible); }
        }, offset -> { }) {
            public void onSheetSlide(float offset) { }
        };
        sheet(coordinator(call), new FrameLayout(call), callBehavior, 200, 600, new VoipSheetCallback(controls));
        move(callBehavior, 3);
        move(callBehavior, 4);
        move(callBehavior, 5);
    }
}
