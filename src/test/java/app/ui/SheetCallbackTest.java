/*
 * Robolectric tests of bottom sheets on several screens, driven by synthetic touches. The camera
 * gallery sheet is dragged up and down; it shares the picked items with the camera strip and keeps
 * its state across recreation. The reply popup must close only when its sheet is dragged past half
 * its height. Other tests cover the lines logged by SheetCallbacksExample, a sheet that refuses to
 * be dragged down, and when a tap outside cancels a sheet dialog. drag plays a full touch gesture,
 * and layout gives each screen a fixed 480 by 800 size so touch coordinates land in known places.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.whatsapp.jid.UserJid;
import com.zalbelia.App;
import com.zalbelia.Conversation;
import com.zalbelia.HomeActivity;
import com.zalbelia.MessageReplyActivity;
import com.zalbelia.R;
import com.zalbelia.camera.CameraActivity;
import com.zalbelia.camera.CameraMediaPickerFragment;
import com.zalbelia.location.DragBottomSheetIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.stubs.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class SheetCallbackTest {

    /** Presses at (x, y0), moves to y1 in steps, holds, and lifts; then lets the sheet settle. */
    public static void drag(ViewGroup parent, float x, float y0, float y1) {
        // Every event shares one down time and moves go 50 ms apart. From y0 790 to y1 100, the
        // first step reaches 790 + (100 - 790) * 1 / 8 = 703.75.
        long down = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 8; i++) {
            parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 50 * i, MotionEvent.ACTION_MOVE, x,
                    y0 + (y1 - y0) * i / 8, 0));
        }
        // Held still before the lift, so the sheet settles where it is nearest.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 900, MotionEvent.ACTION_MOVE, x, y1, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 900, MotionEvent.ACTION_UP, x, y1, 0));
        // Settles before returning, so callers can assert the final sheet state straight after a
        // drag.
        SheetCallbacksExample.settle();
    }

    static void layout(View view) {
        // Fixed exact sizes give every screen the same geometry, so y values such as 30 and 790
        // fall near its top and bottom edges.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void cameraGallerySheetFadesInCopiesTheSelectionAndGoesBack() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        for (int i = 0; i < 3; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, "/photo" + i + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            App.instance.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        Conversation chat = Robolectric.buildActivity(Conversation.class,
                Conversation.createIntent(App.instance, new UserJid("111"))).setup().get();
        // The click only records an intent; the camera activity is then built from that captured
        // intent.
        chat.findViewById(R.id.open_camera).performClick();
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup();
        HomeBase camera = screen.get().cameraController;
        CameraMediaPickerFragment picker = camera.pickerFragment;
        ViewGroup root = camera.view.findViewById(R.id.root_view);
        // The views are laid out before any touch so they have positions to hit.
        layout(camera.view);
        ((ViewGroup) camera.stripView).getChildAt(0).performLongClick();
        ((ViewGroup) camera.stripView).getChildAt(1).performClick();

        // The gallery's menu starts multi-select.
        Toolbar header = (Toolbar) camera.expandedHeader;
        // The menu action returns true when handled, and a selection mode of 1 then marks
        // multi-select.
        assertTrue(header.getMenu().performIdentifierAction(R.id.menuitem_select_multiple, 0));
        assertEquals(1, picker.selectionState.mode);
        // The select-all listener returns false for a menu item with an unrelated id.
        assertFalse(new MediaPickerSelectAllListener(picker).onMenuItemClick(header.getMenu().add(0, 1, 0, "x")));

        View background = camera.view.findViewById(R.id.gallery_background);
        // The background is unset until the sheet moves.
        assertNull(background.getBackground());
        // Dragging from near the bottom to y 100 leaves the sheet in BottomSheetBehavior state 3,
        // expanded.
        drag(root, 240, 790, 100);
        assertEquals(3, camera.behavior.state);
        // Fully expanded, the background is opaque black.
        assertEquals(0xFF000000, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(1f, header.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, camera.stripView.getVisibility());
        // The two strip items picked earlier, one by long click and one by click, are copied into
        // the gallery picker.
        assertEquals(2, picker.selectedUris.size());
        assertEquals(new ArrayList<>(camera.selectedUris), new ArrayList<>(picker.selectedUris));
        assertEquals(View.GONE, camera.view.findViewById(R.id.gallery_tip).getVisibility());
        // The tip is hidden and the preference is written as false, so it stays hidden later.
        assertFalse(camera.preferences.sharedPreferences.getBoolean("show_camera_gallery_tip", true));
        // 1024 is View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
        assertEquals(1024, root.getSystemUiVisibility());

        // Recreated, the screen comes back with the sheet expanded, its chevron, header, background and picks.
        screen.recreate();
        // Every reference is fetched again because recreate builds a new controller and views; the
        // old references belong to the destroyed screen.
        camera = screen.get().cameraController;
        picker = camera.pickerFragment;
        root = camera.view.findViewById(R.id.root_view);
        header = (Toolbar) camera.expandedHeader;
        background = camera.view.findViewById(R.id.gallery_background);
        layout(camera.view);
        assertEquals(3, camera.behavior.state);
        // An offset of 1 puts the indicator in its fully expanded position.
        assertEquals(1f, ((DragBottomSheetIndicator) camera.view.findViewById(R.id.gallery_indicator)).offset, 0f);
        assertEquals(0xFF000000, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.INVISIBLE, camera.stripView.getVisibility());
        assertEquals(2, picker.selectedUris.size());
        assertEquals(1, picker.selectionState.mode);

        // A third item picked in the gallery comes back to the camera when the sheet goes down.
        ((ViewGroup) picker.getView()).getChildAt(2).performClick();
        // Dragging from y 30 down to 790 collapses the sheet to state 4.
        drag(root, 240, 30, 790);
        assertEquals(4, camera.behavior.state);
        // The third item picked in the gallery is copied back, so the camera now holds 3.
        assertEquals(3, camera.selectedUris.size());
        assertEquals(View.INVISIBLE, header.getVisibility());
        // Collapsed, the background color is 0, which is fully transparent.
        assertEquals(0, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(View.VISIBLE, camera.stripView.getVisibility());
    }

    @Test
    public void replyPopupClosesWhenItsSheetIsDraggedBelowHalf() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The reply menu item is handled and starts MessageReplyActivity, which is built from the
        // captured intent.
        assertTrue(home.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.menuitem_reply)));
        MessageReplyActivity reply = Robolectric.buildActivity(MessageReplyActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View sheet = reply.findViewById(R.id.reply_sheet);
        ViewGroup parent = (ViewGroup) sheet.getParent();
        // The parent is laid out so the sheet has a real top and height for the drag targets.
        layout(parent);
        int top = sheet.getTop();
        // A drag of only a quarter of the sheet's height keeps the popup open. The next drag, to y
        // 790, passes half and finishes it.
        drag(parent, 100, top + 5, top + 5 + sheet.getHeight() / 4);
        assertFalse(reply.isFinishing());
        drag(parent, 100, sheet.getTop() + 5, 790);
        assertTrue(reply.isFinishing());
    }

    @Test
    public void eachOtherSheetActsOnItsHost() {
        // The log is static and shared across runs, so it is cleared before the example runs.
        SheetCallbacksExample.said.clear();
        new SheetCallbacksExample().run();
        for (String line : List.of("filter: at rest expanded", "filter: list 0, preview scale 0.8, expansions 1",
                "filter: list 4", "location: drag sheet at 900.0", "location: slide sheet at 750.0",
                "location: drag sheet state 5", "location: slide sheet reset", "finish on hide: true",
                "playback exit on collapse: true", "HideSheetCallback on collapse: dismissed true",
                "SheetDismissCallback on collapse: dismissed true", "NoopSheetCallback on collapse: dismissed true",
                "sticker store: featured tab refreshed", "sticker store on hide: dismissed true",
                "sheet dialog: cancelled", "viewer at 0.5: expanded alpha 0.50, collapsed 0.9375, scrim 1.00",
                "viewer: playback reset", "playback: exit 1", "call controls: moved 0", "call controls: gone")) {
            // Each line is checked for presence, not order, and the failure message names the
            // missing line.
            assertTrue(line, SheetCallbacksExample.said.contains(line));
        }
    }

    @Test
    public void sheetThatRefusesADragDownStaysExpanded() {
        CoordinatorLayout parent = SheetCallbacksExample.coordinator(SheetCallbacksExample.activity());
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        View sheet = new FrameLayout(parent.getContext());
        SheetCallbacksExample.sheet(parent, sheet, behavior, 200, 600, new ExpandSheetCallback(behavior));
        // The sheet starts expanded (state 3) before the downward drag.
        SheetCallbacksExample.move(behavior, 3);
        // The drag ends at y 950, below the 800 px screen, yet the callback keeps the sheet from
        // collapsing.
        drag(parent, 100, 450, 950);
        assertEquals(3, behavior.state);
        // The sheet ends at its expanded top of 400, not anywhere lower.
        assertEquals(400, sheet.getTop());
    }

    @Test
    public void tapOutsideCancelsOnlyACancelableSheetDialogWhoseThemeAllowsIt() {
        // Three cases: i = 0 is the default theme and cancelable; i = 1 is not cancelable; i = 2
        // is cancelable, but its theme forbids closing on an outside tap.
        int[] themes = {0, 0, R.style.SheetDialogNoCloseOutside};
        for (int i = 0; i < 3; i++) {
            DialogSheet dialog = new DialogSheet(SheetCallbacksExample.activity(), themes[i]);
            View content = new FrameLayout(dialog.getContext());
            dialog.setContentView(content);
            dialog.setCancelable(i != 1);
            AtomicInteger cancels = new AtomicInteger();
            dialog.setOnCancelListener(d -> cancels.incrementAndGet());
            dialog.show();
            ((ViewGroup) content.getParent()).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only case 0 cancels. Case 1 is not cancelable, and in case 2 the theme blocks the
            // cancel.
            assertEquals(i == 0 ? 1 : 0, cancels.get());
            // The outside-touch flag is set whenever the dialog is cancelable, so in case 2 it is
            // still true even though no cancel happens.
            assertEquals(i != 1, dialog.canceledOnTouchOutsideSet);
        }
    }
}
