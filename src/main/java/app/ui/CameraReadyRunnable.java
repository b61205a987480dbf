package app.ui;

/**
 * Tells the camera's ready callback, on the main thread.
 */
public class CameraReadyRunnable implements Runnable {
    public final CameraEventHandler handler;
    public final CameraReadyCallback callback;

    public CameraReadyRunnable(CameraEventHandler handler, CameraReadyCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onCameraReady();
    }
}
