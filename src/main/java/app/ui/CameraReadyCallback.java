package app.ui;

/**
 * Called on the main thread once the camera is ready.
 */
public interface CameraReadyCallback {
    void onCameraReady();
}
