package com.facebook.redex;

import android.view.View;

import app.ui.ContainerNode;

/** A click listener over two values; for a container node it runs the node's onClick. */
public class ViewOnClickEBaseShape1S0200000_I1_0 implements View.OnClickListener {
    public final Object first;
    public final Object second;

    public ViewOnClickEBaseShape1S0200000_I1_0(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (first instanceof ContainerNode) {
            ((ContainerNode) first).onClick.run();
        }
    }
}
