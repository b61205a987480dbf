package app.ui;

import java.util.ArrayList;
import java.util.List;

/** What the renderer draws or mounts for a node, with the props it applies. */
public abstract class DrawNode {
    public final long nodeId;
    public final NodeKind kind;
    public final List props = new ArrayList();

    protected DrawNode(long nodeId, NodeKind kind) {
        this.nodeId = nodeId;
        this.kind = kind;
    }

    public void addProp(Object prop) {
        props.add(prop);
    }
}
