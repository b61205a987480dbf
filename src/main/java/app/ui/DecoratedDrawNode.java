package app.ui;

import android.graphics.drawable.Drawable;

/** A view draw node with a background. */
public abstract class DecoratedDrawNode extends DrawNode {
    public Drawable background;

    protected DecoratedDrawNode(long nodeId) {
        super(nodeId, NodeKind.VIEW);
    }
}
