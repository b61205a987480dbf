package app.ui;

/** Binds a node to the view mounted for it. */
public class ViewProp {
    public final LayoutNode node;

    public ViewProp(LayoutNode node) {
        this.node = node;
    }
}
