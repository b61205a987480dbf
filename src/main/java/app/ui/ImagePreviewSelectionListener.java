/*
 * Shows the image preview fragment's preview controls when selection turns on and hides them when
 * it turns off.
 */
package app.ui;

import com.zalbelia.gallerypicker.ImagePreviewFragment;
import com.zalbelia.gallerypicker.MediaPreviewFragment;

public final class ImagePreviewSelectionListener implements SelectionListener {
    public final ImagePreviewFragment fragment;

    public ImagePreviewSelectionListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionChanged(boolean selected) {
        // The fragment is read through its MediaPreviewFragment type to reach the previewControls
        // field.
        final ViewCompatHelperState state = ((MediaPreviewFragment) fragment).previewControls;
        if (selected) state.show();
        else state.hide(true);
    }
}
