/*
 * Routes toolbar clicks to the controller by comparing the clicked view's id with its pen, shape,
 * text and crop buttons.
 */
package app.ui;

import android.view.View;

import com.facebook.redex.ViewOnClickEmptyBase;

public class DoodleToolbarClickListener extends ViewOnClickEmptyBase implements View.OnClickListener {
    public final DoodleController controller;

    public DoodleToolbarClickListener(DoodleController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // Ids are read from the controller's button fields at click time, so bindViews must have
        // run.
        if (viewId == this.controller.penButton.getId()) {
            this.controller.togglePen();
        } else if (viewId == this.controller.shapeButton.getId()) {
            this.controller.toggleShapePicker();
        } else if (viewId == this.controller.textButton.getId()) {
            // The editable check is done here for text; the other actions check it inside the
            // controller.
            DoodleController doodleController = this.controller;
            if (doodleController.doodleView.isEditable()) {
                doodleController.showTextEditor(null);
            }
        } else if (viewId == this.controller.cropButton.getId()) {
            this.controller.cancelDrawing();
        }
    }
}
