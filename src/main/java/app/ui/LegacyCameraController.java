/*
 * Drives one device camera through the old android.hardware.Camera API. open opens the camera at
 * cameraId, attaches the preview surface and registers a reused preview buffer; each preview frame
 * is put in the frame provider's slot under its lock, and waiting threads are woken. close tears
 * this down, and takePicture keeps the controller busy until the JPEG arrives. The state listener
 * hears open errors, preview start and stop, and the first frame's arrival.
 */
package app.ui;

import android.hardware.Camera;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The device camera over android.hardware.Camera: opens it on a preview surface, hands its preview
 * frames to the frame provider, switches between the cameras and takes pictures.
 */
public class LegacyCameraController implements CameraSurface {
    public final CameraStateListener stateListener;
    public final CameraFrameProvider frameProvider = new CameraFrameProvider(this);
    public final CameraEventForwarder eventForwarder = new CameraEventForwarder(this);
    public Camera camera;
    public int cameraId;
    public boolean previewStopped = true;
    public boolean busy;
    public boolean awaitingFirstFrame;
    public byte[] previewBuffer;
    public String flashMode = Camera.Parameters.FLASH_MODE_AUTO;

    public LegacyCameraController(CameraStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void open(SurfaceHolder holder) {
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // The listener gets error code 1 and open stops here, before any buffer or preview is
            // set up.
            stateListener.onCameraError(1);
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // One NV21 frame, the default preview format, takes 12 bits per pixel: 640x480 needs
        // 640*480*3/2 = 460800 bytes.
        previewBuffer = new byte[size.width * size.height * 3 / 2];
        camera.addCallbackBuffer(previewBuffer);
        camera.setPreviewCallbackWithBuffer((data, c) -> {
            // Only the first frame after open is timed; the flag is set before startPreview so
            // that frame is caught.
            if (awaitingFirstFrame) {
                awaitingFirstFrame = false;
                stateListener.markElapsed();
            }
            // notifyAll needs the frameProvider monitor, so the slot is written and waiters woken
            // under that lock.
            synchronized (frameProvider) {
                frameProvider.frameSlot.data = data;
                frameProvider.notifyAll();
            }
        });
        camera.setFaceDetectionListener((faces, c) -> eventForwarder.onPreviewEvent(new CameraEvent(faces)));
        awaitingFirstFrame = true;
        camera.startPreview();
        previewStopped = false;
        stateListener.onPreviewStateChanged(true);
        stateListener.finishCapture();
    }

    public void close() {
        if (camera != null) {
            // The frame callback is cleared before stopPreview and release, so no frame arrives
            // after the camera is gone.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            previewStopped = true;
            camera.release();
            camera = null;
            stateListener.onPreviewStateChanged(false);
        }
    }

    public void takePicture(PictureTakenListener listener) {
        busy = true;
        // busy stays true from this call until the JPEG callback runs, which isBusy reports.
        camera.takePicture(listener::onShutter, null, (data, c) -> {
            busy = false;
            listener.onPictureTaken(data, isFrontCamera());
        });
    }

    @Override
    public Integer getCameraApi() {
        return 1;
    }

    @Override
    public int getCameraType() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // CAMERA_FACING_BACK or CAMERA_FACING_FRONT for the camera at cameraId.
        return info.facing;
    }

    @Override
    public boolean isFrontCamera() {
        return getCameraType() == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public String getFlashMode() {
        return flashMode;
    }

    @Override
    public long getPictureResolution() {
        Camera.Size size = camera.getParameters().getPictureSize();
        // Long multiplication avoids int overflow; a 4000x3000 picture gives 12000000 pixels.
        return (long) size.width * size.height;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }
}
