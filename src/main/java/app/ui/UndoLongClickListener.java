/*
 * Undoes doodle actions one at a time until the doodle view's undo stack is empty, then refreshes
 * the tool icons once; returning true consumes the long press.
 */
package app.ui;

import android.view.View;

/**
 * A long press on undo takes back every doodle action.
 */
public class UndoLongClickListener implements View.OnLongClickListener {
    public final DoodleController controller;

    public UndoLongClickListener(DoodleController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onLongClick(View view) {
        while (!controller.doodleView.undoStack.entries.isEmpty()) {
            controller.doodleView.undo();
        }
        controller.updateToolIcons();
        return true;
    }
}
