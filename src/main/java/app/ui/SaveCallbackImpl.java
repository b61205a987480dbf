package app.ui;

import android.graphics.Bitmap;

/**
 * Puts the exported frame behind the doodle while the shape picker is open.
 */
public class SaveCallbackImpl implements SaveCallback {
    public final DoodleController controller;

    public SaveCallbackImpl(DoodleController controller) {
        this.controller = controller;
    }

    @Override
    public void onSaved(Bitmap bitmap) {
        controller.doodleView.backgroundBitmap = bitmap;
        controller.doodleView.invalidate();
        controller.updateDoodleVisibility();
    }
}
