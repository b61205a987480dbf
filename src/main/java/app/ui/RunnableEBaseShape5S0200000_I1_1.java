package app.ui;

/**
 * Tells the camera's ready callback, on the main thread.
 */
public class RunnableEBaseShape5S0200000_I1_1 implements Runnable {
    public final CameraEventHandler handler;
    public final CameraReadyCallback callback;

    public RunnableEBaseShape5S0200000_I1_1(CameraEventHandler handler, CameraReadyCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onCameraReady();
    }
}
