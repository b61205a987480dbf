package app.ui;

/**
 * An event from the camera, such as a face detection, with its message.
 */
public class CameraEvent {
    public final Object message;

    public CameraEvent(Object message) {
        this.message = message;
    }
}
