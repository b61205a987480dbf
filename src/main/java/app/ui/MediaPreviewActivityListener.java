/*
 * Sends a caption from preview action 2 to the activity's caption handler. It does nothing if the
 * activity is finishing or destroyed, or if no handler is set.
 */
package app.ui;

import com.zalbelia.gallerypicker.MediaPreviewActivity;

public final class MediaPreviewActivityListener implements PreviewActionListener {
    public final MediaPreviewActivity activity;

    public MediaPreviewActivityListener(MediaPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreviewAction(String caption, int action) {
        if (ActivityUtils.isFinishingOrDestroyed(this.activity)) return;
        if (action == 2 && activity.captionHandler != null) {
                activity.captionHandler.update(caption, false, 3);
        }
    }
}
