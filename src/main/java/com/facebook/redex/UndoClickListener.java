package com.facebook.redex;

import android.view.View;

import app.ui.DoodleController;

/**
 * The undo button: takes back the last doodle action and refreshes the toolbar and the layer.
 */
public class UndoClickListener extends ViewOnClickEmptyBase implements View.OnClickListener {
    public final DoodleController controller;

    public UndoClickListener(DoodleController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.doodleView.undo();
        controller.updateToolIcons();
    }
}
