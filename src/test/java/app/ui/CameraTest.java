package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.whatsapp.jid.UserJid;
import com.zalbelia.App;
import com.zalbelia.Conversation;
import com.zalbelia.HomeActivity;
import com.zalbelia.R;
import com.zalbelia.camera.CameraActivity;
import com.zalbelia.gallerypicker.MediaPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.stubs.MediaStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Built once per test in setUp and kept so tests can pause, resume or recreate the same home
     * activity.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    @Before
    public void setUp() {
        // Camera id 0 faces back and id 1 faces front. The camera opens on the back one, so the
        // switch test lands on the front one.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    /**
     * Clicking only posts the camera's opening work, so the main looper is idled before
     * home.camera is read and returned.
     */
    HomeBase openHomeCamera() {
        home.findViewById(R.id.open_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.camera;
    }

    /**
     * Matches a substring of any captured log message, so an event name or a pair of fields is
     * enough.
     */
    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void cameraOpensFromHomeAndConversationAndLogsLatency() throws Exception {
        HomeBase camera = openHomeCamera();
        assertEquals(View.GONE, home.bottomBar.getVisibility());
        assertTrue(shadowOf(camera.cameraSurface.camera).isPreviewing());
        assertTrue(camera.view.findViewById(R.id.shutter).isEnabled());
        // coldStart=1 is expected on this first open. The conversation path below expects 0.
        assertTrue(logged("CameraOpenEvent coldStart=1"));

        camera.view.findViewById(R.id.switch_camera).performClick();
        assertTrue(logged("CameraSwitchEvent"));
        assertTrue(camera.cameraSurface.isFrontCamera());

        // A consumer waits for a preview frame; the camera's next frame reaches it.
        AtomicReference<byte[]> got = new AtomicReference<>();
        // nextFrame blocks until a frame arrives, so it runs on its own thread.
        Thread consumer = new Thread(() -> got.set(camera.cameraSurface.frameProvider.nextFrame().data));
        consumer.start();
        // Spins until the consumer is parked waiting. Checking isAlive as well stops the loop if
        // the thread ends early, instead of spinning forever.
        while (consumer.isAlive() && consumer.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        byte[] frame = {1, 2, 3};
        // The main looper's clock is advanced by 40 ms before the frame is delivered, and that is
        // the previewDelay of 40 checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        shadowOf(camera.cameraSurface.camera).invokePreviewCallback(frame);
        // The join is bounded, so a frame that never arrives fails the assert instead of hanging
        // the test.
        consumer.join(5000);
        assertSame(frame, got.get());
        assertEquals(40, camera.perfLogger.previewDelay);

        // Home paused lets the device camera go; resumed, it takes it again.
        Camera device = camera.cameraSurface.camera;
        controller.pause();
        assertTrue(shadowOf(device).isReleased());
        controller.resume();
        assertTrue(shadowOf(camera.cameraSurface.camera).isPreviewing());

        // From a conversation, the camera opens as its own activity through an intent rather than
        // in place. The started intent is therefore read and launched by hand.
        Conversation conversation = Robolectric.buildActivity(Conversation.class,
                Conversation.createIntent(App.instance, new UserJid("111"))).setup().get();
        conversation.findViewById(R.id.open_camera).performClick();
        Intent started = shadowOf(conversation).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, started).setup();
        assertTrue(shadowOf(screen.get().cameraController.cameraSurface.camera).isPreviewing());
        // A pause and resume of the already open screen reopens the camera warm, hence
        // coldStart=0.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("CameraOpenEvent coldStart=0"));
    }

    @Test
    public void shutterTakesPhotoWritesJpegAndOpensPreview() {
        HomeBase camera = openHomeCamera();
        // Runs the save task inline on the calling thread, so the file and the preview intent
        // exist once the looper is idled.
        camera.taskExecutor.executor = Runnable::run;
        camera.view.findViewById(R.id.shutter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("PhotoCaptureEvent"));
        // backCamera=1 holds because no switch happened, so the camera is still on the back one it
        // opened with.
        assertTrue(logged("backCamera=1 flashMode=2"));
        assertTrue(camera.captureFile.getName().endsWith(".jpeg"));
        assertTrue(camera.captureFile.exists());
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Uri.fromFile(camera.captureFile), preview.getData());

        // The photo heads the strip until the media store lists it.
        assertEquals(Uri.fromFile(camera.captureFile), camera.adapter.getItem(0).getUri());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, camera.captureFile.getPath());
        Uri stored = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The pause and resume makes the strip reload from the store. The count of 1 shows the
        // pending file entry is replaced by the stored row, not listed beside it.
        controller.pause().resume();
        assertEquals(1, camera.adapter.getItemCount());
        assertEquals(stored, camera.adapter.getItem(0).getUri());
    }

    @Test
    public void rotationFollowsTheDeviceWhenAutoRotateIsOff() {
        HomeBase camera = openHomeCamera();
        camera.taskExecutor.executor = Runnable::run;
        // Turns auto-rotate off in system settings, so rotation comes from the orientation
        // listener and the display instead.
        Settings.System.putInt(home.getContentResolver(), "accelerometer_rotation", 0);
        camera.orientationListener.orientation = 1;
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(1);
        // An empty byte array is not null, so it takes the save path rather than the error path
        // tested next.
        new CameraPictureCallback(camera).onPictureTaken(new byte[0], false);
        // The expected 180 follows from the orientation listener value 1 and the display rotation
        // 1 set above. Changing either changes the logged rotation.
        assertTrue(logged("savepicturetask/rotation 180"));
    }

    @Test
    public void nullPictureShowsErrorAndTakesNothing() {
        HomeBase camera = openHomeCamera();
        // Null data is the failure case: a toast, no capture file and no preview activity.
        new CameraPictureCallback(camera).onPictureTaken(null, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.camera_picture_failed), ShadowToast.getTextOfLatestToast());
        assertNull(camera.captureFile);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void stripListsDeviceMediaOpensPreviewAndSelects() throws Exception {
        // Three PNGs, 10, 11 and 12 pixels wide, with modification times 100, 101 and 102. The
        // newest, photo2, is therefore 12 wide and sorts first.
        for (int i = 0; i < 3; i++) {
            File photo = new File(home.getFilesDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, photo.getPath());
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, 100 + i);
            home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        HomeBase camera = openHomeCamera();
        RecyclerView strip = camera.view.findViewById(R.id.media_strip);
        // Robolectric does not lay out views by itself. The strip is measured and laid out by hand
        // at 1000 by 200 to create its child views, and this is repeated below to rebind them
        // after selection changes.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        assertEquals(3, strip.getChildCount());
        // The thumbnails load off the main thread.
        for (int i = 0; i < 500 && !camera.thumbnailLoader.running.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(camera.thumbnailLoader.running.isEmpty());
        assertNotNull(((CameraThumbView) strip.getChildAt(0)).getDrawable());

        // The newest photo, 12 pixels wide, heads the strip; its tap shows it in the preview.
        strip.getChildAt(0).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), started.getComponent().getClassName());
        MediaPreviewActivity preview = Robolectric.buildActivity(MediaPreviewActivity.class, started).setup().get();
        assertEquals(12, ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.preview_image)).getDrawable())
                .getBitmap().getWidth());
        // The title bar's back arrow closes it as the back key does.
        preview.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());
        // Its file gone, the tap opens a preview without an image.
        new File(home.getFilesDir(), "photo2.png").delete();
        strip.getChildAt(0).performClick();
        preview = Robolectric.buildActivity(MediaPreviewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertNull(((ImageView) preview.findViewById(R.id.preview_image)).getDrawable());

        // A long click starts selection. After it, a plain click on another thumbnail adds that
        // thumbnail instead of opening a preview, as the null next intent at the end confirms.
        strip.getChildAt(1).performLongClick();
        strip.getChildAt(2).performClick();
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 200);
        // Two URIs are selected, at positions 1 and 2. Position 0 was only tapped before selection
        // started and stays unchecked.
        assertEquals(2, camera.selectedUris.size());
        assertFalse(((CameraThumbView) strip.getChildAt(0)).isChecked());
        assertTrue(((CameraThumbView) strip.getChildAt(1)).isChecked());
        assertTrue(((CameraThumbView) strip.getChildAt(2)).isChecked());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backFromCameraShowsHomeAndInsetsReachTheCameraScreen() {
        openHomeCamera();
        // Backing out of the in-place camera restores the home chrome and drops the camera's view.
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.bottomBar.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.toolbar).getVisibility());
        assertTrue(home.tabController.enabled);
        assertNull(home.camera.view);

        // Recreated with the camera open, Home comes back on its home screen.
        openHomeCamera();
        // Recreation replaces the activity object, so home is reassigned before the asserts.
        home = controller.recreate().get();
        assertNull(home.camera.view);
        assertTrue(home.bottomBar.isShown());

        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Insets of 1, 2, 3 and 4 are expected back as a Rect with the same left, top, right and
        // bottom.
        screen.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(1, 2, 3, 4)).build());
        assertEquals(new Rect(1, 2, 3, 4), screen.windowInsets);
    }
}
