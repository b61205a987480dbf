package app.ui;

/**
 * Keeps the screen on while the camera's preview runs, on the main thread.
 */
public class RunnableEBaseShape1S0110000_I1 implements Runnable {
    public final CameraEventHandler handler;
    public final boolean previewing;

    public RunnableEBaseShape1S0110000_I1(CameraEventHandler handler, boolean previewing) {
        this.handler = handler;
        this.previewing = previewing;
    }

    @Override
    public void run() {
        handler.fragment.preview.setKeepScreenOn(previewing);
    }
}
