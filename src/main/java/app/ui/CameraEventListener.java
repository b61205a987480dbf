package app.ui;

/**
 * Receives the camera controllers' events; the Camera2 side calls them camera events, the Camera1
 * side preview events. Each listener implements one form.
 */
public interface CameraEventListener {
    default void onCameraEvent(CameraEvent event) {
        onPreviewEvent(event);
    }

    default void onPreviewEvent(CameraEvent event) {
        onCameraEvent(event);
    }
}
