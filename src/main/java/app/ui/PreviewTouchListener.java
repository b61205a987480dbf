/*
 * Tests whether a screen touch lands inside the current preview. It returns 3 for a hit and 0 for
 * a miss, a finishing activity or no current fragment.
 */
package app.ui;

import com.zalbelia.gallerypicker.MediaPreviewActivity;
import com.zalbelia.gallerypicker.MediaPreviewFragment;

public final class PreviewTouchListener implements PreviewTouchHandler {
    public final MediaPreviewActivity activity;

    public PreviewTouchListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int hitTestPreview(float touchX, float touchY) {
        if (activity.isFinishing())  return 0;

        final MediaPreviewFragment previewFragment = activity.getCurrentFragment();
        if (previewFragment == null) return 0;

        // Convert the screen coordinates into the preview view's coordinates.
        activity.touchPoint.x = touchX;
        activity.touchPoint.y = touchY;
        previewFragment.previewHolder.previewView.getLocationOnScreen(previewFragment.location);
        // Example: a touch at (300, 500) with the preview view at (100, 200) on screen gives the
        // local point (200, 300). The activity's shared touchPoint is overwritten on each call.
        activity.touchPoint.x -= (float) previewFragment.location[0];
        activity.touchPoint.y -= (float) previewFragment.location[1];
        return previewFragment.isInsidePreview(activity.touchPoint.x, activity.touchPoint.y) ? 3 : 0;
    }
}
