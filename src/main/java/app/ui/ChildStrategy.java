package app.ui;

/** How a node's children are diffed. */
public interface ChildStrategy {
}
