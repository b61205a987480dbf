package app.ui;

/**
 * A reference from a node state to the layout node that owns it.
 */
public class NodeRef {
}
