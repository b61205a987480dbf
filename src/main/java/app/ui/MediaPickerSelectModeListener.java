/*
 * Puts the media picker into selection mode, using its current selectionState, when the
 * select-multiple menu item is clicked.
 */
package app.ui;

import android.view.MenuItem;

import com.zalbelia.R;
import com.zalbelia.camera.CameraMediaPickerFragment;

public final class MediaPickerSelectModeListener implements MenuItemClickHandler {

    public final CameraMediaPickerFragment fragment;

    public MediaPickerSelectModeListener(CameraMediaPickerFragment picker) {
        fragment = picker;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CameraMediaPickerFragment picker = this.fragment;
        // Any other item id returns false, reporting the click as unhandled.
        if (menuItem.getItemId() != R.id.menuitem_select_multiple) {
            return false;
        }
        picker.enterSelectionMode(picker.selectionState);
        return true;
    }
}
