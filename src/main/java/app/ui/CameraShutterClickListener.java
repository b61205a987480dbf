/*
 * Turns shutter taps into picture requests and ignores them while the camera or the fragment's
 * handler is occupied.
 */
package app.ui;

import android.view.View;

/**
 * While media is selected, a click runs the single-tap action instead of the default click handling.
 */

public class CameraShutterClickListener extends TapClickListener {
    public final HomeBase cameraFragment;

    public CameraShutterClickListener(HomeBase cameraFragment) {
        super();
        this.cameraFragment = cameraFragment;
    }

    @Override
    public void onSingleTap(View view) {
        HomeBase fragment = cameraFragment;
        // A busy camera surface, or message 0 queued on the fragment's handler, makes the tap a
        // no-op.
        if (fragment.cameraSurface.isBusy()) return;
        if (fragment.handler.hasMessages(0)) return;
        fragment.takePicture();
    }

    @Override
    public void onClick(View view) {
        HomeBase fragment = this.cameraFragment;
        if (fragment.selectedUris.isEmpty()) {
            super.onClick(view);
        } else {
            this.onSingleTap(view);
        }
    }
}
