/*
 * Passes preview events from the legacy controller to that controller's state listener as focus
 * events.
 */
package app.ui;

public final class CameraEventForwarder implements CameraEventListener {

    public final LegacyCameraController cameraController;

    public CameraEventForwarder(LegacyCameraController controller) {
        cameraController = controller;
    }

    @Override
    public final void onPreviewEvent(CameraEvent event) {
        CameraStateListener handler = cameraController.stateListener;
        // With no listener set, the event is dropped; a listener of another type would make the
        // cast throw.
        if (handler != null) {
            ((CameraEventHandler) handler).handleFocusEvent(event);
        }
    }
}
