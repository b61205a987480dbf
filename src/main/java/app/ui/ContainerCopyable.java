package app.ui;

import java.util.ArrayList;
import java.util.List;

/** A node with child nodes; its copy gets copies of its children. */
public abstract class ContainerCopyable extends LayoutNode {
    public List childNodes = new ArrayList();

    public StyleSource copyContainer() {
        ContainerCopyable copy = (ContainerCopyable) copyNode();
        copy.childNodes = new ArrayList();
        for (Object child : childNodes) {
            copy.childNodes.add(((LayoutNode) child).copyStyle());
        }
        return copy;
    }
}
