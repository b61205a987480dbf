/*
 * Answers the doodle toolbar's events for a preview fragment by switching the colour picker flag
 * on its preview host. Showing the shape picker sets the flag, while hiding the shape or colour
 * picker or cancelling an edit clears it. Hit tests go straight to the shape, and showing or
 * hiding the doodle or starting an edit changes nothing.
 */
package app.ui;

import com.zalbelia.gallerypicker.MediaPreviewFragment;

/**
 * The preview fragment's reactions to the doodle editor: the caption gives way while the colour
 * picker or the shape picker shows.
 */
public class MediaPreviewDoodleListener implements DoodleToolbarListener {
    public final MediaPreviewFragment fragment;

    public MediaPreviewDoodleListener(MediaPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isShapeHit(Shape shape, float x, float y) {
        return shape.hitTest(x, y);
    }

    @Override
    public void onColorPickerHidden() {
        fragment.previewHost.setColorPickerVisible(false);
    }

    @Override
    public void onDoodleHidden() {
    }

    @Override
    public void onDoodleShown() {
    }

    @Override
    public void onEditCancelled() {
        fragment.previewHost.setColorPickerVisible(false);
    }

    @Override
    public void onEditStarted() {
    }

    @Override
    public void onShapePickerHidden() {
        fragment.previewHost.setColorPickerVisible(false);
    }

    @Override
    public void onShapePickerShown() {
        fragment.previewHost.setColorPickerVisible(true);
    }
}
