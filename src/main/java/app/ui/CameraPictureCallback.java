/*
 * Handles the two callbacks of a still capture. onShutter posts a UI runnable. onPictureTaken logs
 * a capture event with camera type, API, lens, flash state, resolution and latency since the
 * logger's shutterTime. It then posts further UI runnables, creates the output JPEG file and hands
 * the bytes to a SavePictureTask on the fragment's executor, together with a computed rotation. UI
 * work goes through the toaster's handler; file creation and task start run inline.
 */
package app.ui;

import android.os.SystemClock;
import android.provider.Settings;

import com.whatsapp.util.Log;

public class CameraPictureCallback implements PictureTakenListener {
    public final HomeBase cameraFragment;

    public CameraPictureCallback(HomeBase cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onShutter() {
        this.cameraFragment.conversationsToaster.handler.post(new CameraUiRunnable(this, 39));
    }

    @Override
    public void onPictureTaken(byte[] image, boolean overrideMirror) {
        Log.i("cameraui/picturetaken");
        HomeBase fragment = this.cameraFragment;
        CameraPerfLogger stats = fragment.perfLogger;
        CameraSurface cameraSurface = fragment.cameraSurface;
        Integer api = cameraSurface.getCameraApi();
        int cameraType = cameraSurface.getCameraType();
        boolean frontCamera = cameraSurface.isFrontCamera();
        String flashMode = cameraSurface.getFlashMode();
        String resolution = Long.toString(this.cameraFragment.cameraSurface.getPictureResolution());
        int flashIndex = -1;
        // The hashCode switch, confirmed with equals, maps "on" to 1, "off" to 0 and "auto" to 2.
        // Any other mode, including a hash match that fails equals, leaves -1.
        switch (flashMode.hashCode()) {
            case 3551:
                if (flashMode.equals("on")) {
                    flashIndex = 1;
                }
                break;
            case 109935:
                if (flashMode.equals("off")) {
                    flashIndex = 0;
                }
                break;
            case 3005871:
                if (flashMode.equals("auto")) {
                    flashIndex = 2;
                }
                break;
        }
        // "on" is logged as 1, "auto" as 2, anything else as 0
        int flashState;
        if (flashIndex == 1) {
            flashState = 1;
        } else if (flashIndex == 2) {
            flashState = 2;
        } else {
            flashState = 0;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime() - stats.shutterTime;
        PhotoCaptureEvent event = new PhotoCaptureEvent();
        event.cameraType = cameraType;
        event.cameraApi = api;
        // The flag is inverted: a front camera is logged as 0 and any other camera as 1.
        event.backCamera = frontCamera ? 0 : 1;
        event.flashMode = flashState;
        event.resolution = resolution;
        event.latency = elapsedRealtime;
        stats.log(event);
        this.cameraFragment.conversationsToaster.handler.post(new CameraUiRunnable(this, 40));
        fragment = this.cameraFragment;
        // A null image posts the runnable with 37 and returns before any file is created.
        if (image == null) {
            fragment.conversationsToaster.handler.post(new CameraUiRunnable(this, 37));
            return;
        }
        // Devices whose year class is below 2013 also get the runnable with 38, and saving then
        // continues.
        if (AddressUtil.getYearClass(fragment.appContext, fragment.systemInfo) < 2013) {
            this.cameraFragment.conversationsToaster.handler.post(new CameraUiRunnable(this, 38));
        }
        fragment = this.cameraFragment;
        // The file is stored on the fragment first, and the same reference is then passed to the
        // save task.
        fragment.captureFile = MediaFiles.createFile(fragment.fileManager, fragment.appContext, ".jpeg", MediaFileType.IMAGE, 0, 1);
        fragment = this.cameraFragment;
        int rotation;
        // With auto-rotate off, derive the picture rotation from the device orientation relative to the display
        if (fragment.orientationListener != null
                && Settings.System.getInt(fragment.activity.getContentResolver(), "accelerometer_rotation", 0) == 0
                && this.cameraFragment.orientationListener.orientation != -1) {
            // Example: display rotation 1 gives windowRotation 3. With orientation 2 this gives (2
            // - 3) * 90 = -90, which % 360 leaves at -90, and the loop lifts it to 270.
            int windowRotation = (4 - fragment.activity.getWindowManager().getDefaultDisplay().getRotation()) % 4;
            rotation = ((this.cameraFragment.orientationListener.orientation - windowRotation) * 90) % 360;
            while (rotation < 0) {
                rotation += 360;
            }
        } else {
            rotation = 0;
        }
        fragment = this.cameraFragment;
        // The bytes, rotation, mirror flag and target file travel in the task itself, which is
        // executed with an empty argument array.
        fragment.taskExecutor.execute(new SavePictureTask(fragment, image, rotation, overrideMirror, fragment.captureFile), new Void[0]);
    }

}
