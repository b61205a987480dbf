package app.ui;

import java.util.List;

/** Binds a node's child props when it is mounted. */
public class ChildBinderProp {
    public final RenderContext renderContext;
    public final List childProps;
    public final LayoutNode node;

    public ChildBinderProp(RenderContext renderContext, List childProps, LayoutNode node) {
        this.renderContext = renderContext;
        this.childProps = childProps;
        this.node = node;
    }
}
