/*
 * Passes each camera event from the device controller to that controller's state listener as a
 * focus event.
 */
package app.ui;

public final class CameraEventDispatcher implements CameraEventListener {

    public final CameraDeviceController cameraController;

    public CameraEventDispatcher(CameraDeviceController controller) {
        cameraController = controller;
    }

    @Override
    public final void onCameraEvent(CameraEvent event) {
        CameraStateListener handler = cameraController.stateListener;
        // With no listener set, the event is dropped; a listener of another type would make the
        // cast throw.
        if (handler != null) {
            ((CameraEventHandler) handler).handleFocusEvent(event);
        }
    }
}
