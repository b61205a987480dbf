package app.ui;

/**
 * The Camera2 controller's state, as its event dispatcher reads it.
 */
public class CameraDeviceController {
    public CameraStateListener stateListener;
}
