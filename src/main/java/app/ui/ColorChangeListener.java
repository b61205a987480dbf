/*
 * Reads the colour and stroke width from the controller's picker, sets them as the doodle view's
 * stroke style, recolours any selected shape, then refreshes the tool icons.
 */
package app.ui;

/**
 * Applies the picked colour to the pen and to the selected shape.
 */
public class ColorChangeListener {
    public final DoodleController controller;

    public ColorChangeListener(DoodleController controller) {
        this.controller = controller;
    }

    public void onColorChanged() {
        int color = controller.colorPicker.color;
        controller.doodleView.setStrokeStyle(controller.colorPicker.strokeWidth, color);
        if (controller.doodleView.selectedShape != null) {
            controller.doodleView.selectedShape.paint.setColor(color);
            // The shape's paint changed without a view call, so the view must be redrawn to show
            // the new colour.
            controller.doodleView.invalidate();
        }
        controller.updateToolIcons();
    }
}
