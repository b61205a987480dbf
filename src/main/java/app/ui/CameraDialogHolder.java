/*
 * A CameraUiCallback that keeps a reference to the HomeBase it serves.
 */
package app.ui;

public class CameraDialogHolder extends CameraUiCallback {
    public final HomeBase cameraFragment;

    public CameraDialogHolder(HomeBase cameraFragment) {
        super();
        this.cameraFragment = cameraFragment;
    }
}
