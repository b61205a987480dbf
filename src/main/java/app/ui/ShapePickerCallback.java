/*
 * Adds a newly created shape when the picker reports a pick. The shape gets the shape picker's
 * colour and the colour picker's stroke width, and a square of getSize() centred on the doodle
 * view's image rectangle. The shape is then added to the doodle view, made the selected shape, and
 * the picker is hidden.
 */
package app.ui;

import android.graphics.RectF;

/**
 * Adds the picked shape, in the picker's colour, to the middle of the image and closes the picker.
 */
public class ShapePickerCallback {
    public final DoodleController controller;
    public final ShapeRegistry registry;

    public ShapePickerCallback(DoodleController controller, ShapeRegistry registry) {
        this.controller = controller;
        this.registry = registry;
    }

    public void onShapePicked(ShapeCreator creator) {
        Shape shape = creator.createShape(controller.activity, controller.ephemeralController, false);
        shape.paint.setColor(controller.shapePicker.selectedColor);
        shape.paint.setStrokeWidth(controller.colorPicker.strokeWidth);
        RectF area = controller.doodleView.imageRect;
        // With a size of 100 and an image centre of (300,400), the bounds become 250,350,350,450.
        float half = shape.getSize() / 2;
        shape.setBounds(area, area.centerX() - half, area.centerY() - half, area.centerX() + half, area.centerY() + half);
        controller.doodleView.addShape(shape);
        // The shape is selected only after it has been added, so the selection refers to a shape
        // the view already holds.
        controller.doodleView.selectedShape = shape;
        controller.hideShapePicker();
    }
}
