package app.ui;

import java.util.List;

/** A node of a declarative layout tree: its id and its child props. */
public interface NodeBase {
    long getNodeId();

    List getChildren();
}
