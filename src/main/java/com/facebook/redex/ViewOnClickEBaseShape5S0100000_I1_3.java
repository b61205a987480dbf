package com.facebook.redex;

import android.view.View;

import app.ui.DoodleController;

/**
 * The undo button: takes back the last doodle action and refreshes the toolbar and the layer.
 */
public class ViewOnClickEBaseShape5S0100000_I1_3 extends ViewOnClickEmptyBase implements View.OnClickListener {
    public final DoodleController controller;

    public ViewOnClickEBaseShape5S0100000_I1_3(DoodleController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.doodleView.undo();
        controller.updateToolIcons();
    }
}
