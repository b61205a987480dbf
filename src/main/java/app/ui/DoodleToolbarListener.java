/*
 * Callbacks for doodle editing and visibility changes, plus a shape hit test.
 */
package app.ui;

public interface DoodleToolbarListener {
    boolean isShapeHit(Shape shape, float f, float f2);

    void onColorPickerHidden();

    void onDoodleHidden();

    void onDoodleShown();

    void onEditCancelled();

    void onEditStarted();

    void onShapePickerHidden();

    void onShapePickerShown();
}
