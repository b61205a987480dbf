package app.ui;

/** Whether a draw node is drawn as a drawable or mounted as a view. */
public enum NodeKind {
    DRAWABLE, VIEW
}
