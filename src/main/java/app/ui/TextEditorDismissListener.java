/*
 * When the editor closes, writes its text back to the doodle, then redraws the view, detaches the
 * toolbar host from it and refreshes the tool icons.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.RectF;

import com.zalbelia.doodle.DoodleView;

/**
 * When the text editor closes, its text goes into the edited text shape, or into a new text
 * shape in the middle of the image.
 */
public class TextEditorDismissListener implements DialogInterface.OnDismissListener {
    public final DoodleController controller;
    public final TextShape textShape;
    public final TextEditorDialog dialog;

    public TextEditorDismissListener(DoodleController controller, TextShape textShape, TextEditorDialog dialog) {
        this.controller = controller;
        this.textShape = textShape;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DoodleView view = controller.doodleView;
        String text = dialog.getText();
        // getTextSize returns pixels, the same unit the dialog was opened with, so the shape keeps
        // the size used in the editor.
        float size = dialog.editText.getTextSize();
        // An existing shape is shown again and keeps its top left corner, and its text is replaced
        // even when the new text is empty.
        if (textShape != null) {
            textShape.hidden = false;
            textShape.setText(text, size);
        } else if (!text.isEmpty()) {
            TextShape shape = new TextShape();
            shape.paint.setColor(dialog.color);
            RectF area = view.imageRect;
            // The bounds start as a zero-size rectangle at the image centre, and setText then
            // widens them, so the text's top left corner sits at the centre.
            shape.bounds.set(area.centerX(), area.centerY(), area.centerX(), area.centerY());
            shape.setText(text, size);
            view.addShape(shape);
        }
        view.invalidate();
        controller.toolbarHost.detach(view);
        controller.updateToolIcons();
    }
}
