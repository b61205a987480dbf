package app.ui;

/** A child prop bound when the node is mounted; a required one needs a view node. */
public class NodeChildProp extends NodeProp {
    public boolean required;

    public boolean isRequired() {
        return required;
    }
}
