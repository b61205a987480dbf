package app.ui;

/** A node that can be copied and that exposes its style. */
public interface NodeCopySource extends CopyableStyle, Cloneable {
    StyleSource getStyleSource();
}
