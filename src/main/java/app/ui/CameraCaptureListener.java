/*
 * Implements CaptureListener by holding the HomeBase it was built with.
 */
package app.ui;

public class CameraCaptureListener implements CaptureListener {
    public final HomeBase cameraFragment;

    public CameraCaptureListener(HomeBase cameraFragment) {
        this.cameraFragment = cameraFragment;
    }

}
