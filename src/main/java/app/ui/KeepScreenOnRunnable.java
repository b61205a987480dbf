package app.ui;

/**
 * Keeps the screen on while the camera's preview runs, on the main thread.
 */
public class KeepScreenOnRunnable implements Runnable {
    public final CameraEventHandler handler;
    public final boolean previewing;

    public KeepScreenOnRunnable(CameraEventHandler handler, boolean previewing) {
        this.handler = handler;
        this.previewing = previewing;
    }

    @Override
    public void run() {
        handler.fragment.preview.setKeepScreenOn(previewing);
    }
}
