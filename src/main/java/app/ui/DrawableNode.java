package app.ui;

/** A draw node drawn as a drawable (text). */
public class DrawableNode extends DrawNode {
    public DrawableNode(long nodeId) {
        super(nodeId, NodeKind.DRAWABLE);
    }
}
