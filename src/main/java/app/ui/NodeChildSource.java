package app.ui;

/** A node that has a key and can be walked by a visitor. */
public interface NodeChildSource {
    Long getNodeKey();

    boolean accept(NodeVisitor visitor);
}
