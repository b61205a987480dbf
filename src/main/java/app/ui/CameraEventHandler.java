/*
 * Receives camera state callbacks for HomeBase and records their timing in the fragment's
 * CameraPerfLogger. UI work is posted as runnables to the conversations toaster's handler.
 * finishCapture consumes switchTime, openTime and restartTime, which other code sets on the
 * logger, and clears the fragment's switchingCamera and restartingPreview flags.
 * onPreviewStateChanged stamps previewTime, which markElapsed later turns into previewDelay.
 */
package app.ui;

import android.os.SystemClock;

public class CameraEventHandler implements CameraStateListener {
    public final HomeBase fragment;
    public final CameraReadyCallback callback;

    public CameraEventHandler(HomeBase fragment, CameraReadyCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * Logs a camera-switch latency or a camera-open latency, then posts the ready callback; the
     * callback is posted on both paths.
     */
    public void finishCapture() {
        if (this.fragment.switchingCamera) {
            CameraPerfLogger capture = this.fragment.perfLogger;
            CameraSurface cameraSurface = this.fragment.cameraSurface;
            Integer cameraApi = cameraSurface.getCameraApi();
            int cameraType = cameraSurface.getCameraType();
            // Latency uses the monotonic elapsedRealtime clock: for example, switchTime 1000 and
            // now 1350 logs 350 ms.
            long elapsedRealtime = SystemClock.elapsedRealtime() - capture.switchTime;
            CameraSwitchEvent switchEvent = new CameraSwitchEvent();
            switchEvent.latency = elapsedRealtime;
            switchEvent.cameraType = cameraType;
            switchEvent.cameraApi = cameraApi;
            capture.log(switchEvent);
            this.fragment.switchingCamera = false;
        } else {
            CameraPerfLogger capture = this.fragment.perfLogger;
            boolean restarting = this.fragment.restartingPreview;
            CameraSurface cameraSurface = this.fragment.cameraSurface;
            Integer api = cameraSurface.getCameraApi();
            int cameraType = cameraSurface.getCameraType();
            long j = capture.openTime;
            // An openTime of zero means no open is being timed, so nothing is logged. Both
            // timestamps are zeroed after logging, so each open is logged once.
            if (j != 0) {
                // A restart measures from restartTime instead of openTime and records coldStart as
                // 0 rather than 1.
                if (restarting) {
                    j = capture.restartTime;
                }
                long elapsedRealtime = SystemClock.elapsedRealtime() - j;
                capture.restartTime = 0;
                capture.openTime = 0;
                // Unboxing requires getCameraApi to return a non-null value on this path.
                int intValue = api.intValue();
                CameraOpenEvent openEvent = new CameraOpenEvent();
                openEvent.coldStart = restarting ? 0 : 1;
                openEvent.latency = elapsedRealtime;
                openEvent.cameraType = cameraType;
                openEvent.cameraApi = intValue;
                capture.log(openEvent);
            }
        }
        // Cleared on both paths, so the next finish is not treated as a restart.
        this.fragment.restartingPreview = false;
        this.fragment.conversationsToaster.handler.post(new CameraReadyRunnable(this, callback));
    }

    public void markElapsed() {
        CameraPerfLogger stats = this.fragment.perfLogger;
        // Only meaningful after onPreviewStateChanged(true) has stamped previewTime.
        stats.previewDelay = SystemClock.elapsedRealtime() - stats.previewTime;
    }

    public void onCameraError(int error) {
        this.fragment.conversationsToaster.handler.post(new CameraErrorRunnable(this, error));
    }

    public void handleFocusEvent(CameraEvent event) {
        // A CameraUiRunnable is posted only when the message handler does not take the event's
        // message.
        if (!this.fragment.messageHandler.process(event.message, true, 1)) {
            this.fragment.conversationsToaster.handler.post(new CameraUiRunnable(this));
        }
    }

    public void onPreviewStateChanged(boolean previewing) {
        // The preview delay runs from the preview's start to its first frame.
        if (previewing) {
            this.fragment.perfLogger.previewTime = SystemClock.elapsedRealtime();
        }
        this.fragment.conversationsToaster.handler.post(new KeepScreenOnRunnable(this, previewing));
    }
}
