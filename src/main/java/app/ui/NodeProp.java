package app.ui;

/** A prop in a node's children list. */
public class NodeProp {
}
