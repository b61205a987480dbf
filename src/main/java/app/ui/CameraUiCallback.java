package app.ui;

/**
 * Base of the camera's UI callbacks.
 */
public class CameraUiCallback {
}
