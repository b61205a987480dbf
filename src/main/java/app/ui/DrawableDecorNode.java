package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A container's view draw node: visibility, enabled, click, decoration and foreground. */
public class DrawableDecorNode extends DecoratedDrawNode {
    public int visibility;
    public Boolean enabled;
    public View.OnClickListener clickListener;
    public RenderContext renderContext;
    public BoxDecoration decoration;
    public Drawable foreground;

    public DrawableDecorNode(long nodeId) {
        super(nodeId);
    }
}
