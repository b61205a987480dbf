package app.ui;

/**
 * A listener of the camera's captures.
 */
public interface CaptureListener {
}
