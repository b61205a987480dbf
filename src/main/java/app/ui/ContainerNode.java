package app.ui;

/** A container node, laid out as a flexbox of its child nodes. */
public class ContainerNode extends ContainerCopyable {
    public int visibility;
    public Boolean enabled;
    public Runnable onClick;
    public BoxDecoration decoration;
}
