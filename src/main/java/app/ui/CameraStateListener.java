package app.ui;

/**
 * The camera controllers' state listener.
 */
public interface CameraStateListener {
    /** The camera is open and its preview runs. */
    void finishCapture();

    /** The first preview frame arrived. */
    void markElapsed();

    void onCameraError(int error);

    void onPreviewStateChanged(boolean previewing);
}
