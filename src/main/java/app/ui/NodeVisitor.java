package app.ui;

/** Visits layout nodes; returning true stops the walk. */
public interface NodeVisitor {
    boolean visit(LayoutNode node);
}
