package app.ui;

import android.widget.EditText;

import com.zalbelia.gallerypicker.MediaPreviewActivity;
import com.zalbelia.gallerypicker.MediaPreviewFragment;

/**
 * Keeps the caption of the current media: in its doodle view's state, and in the caption field
 * when the change did not come from the field.
 */
public class CaptionHandler {
    public final MediaPreviewActivity activity;
    public final EditText captionField;
    public String caption;
    public int source;

    public CaptionHandler(MediaPreviewActivity activity, EditText captionField) {
        this.activity = activity;
        this.captionField = captionField;
    }

    public void update(String caption, boolean setField, int source) {
        this.caption = caption;
        this.source = source;
        MediaPreviewFragment fragment = activity.getCurrentFragment();
        if (fragment != null && fragment.doodleView != null) {
            fragment.doodleView.caption = caption;
        }
        if (setField) {
            captionField.setText(caption);
        }
    }
}
