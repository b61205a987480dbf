package app.ui;

import java.util.List;

/** A posting node whose attach work goes to the main handler. */
public class PostingSubNode extends PostingNode {
    public PostingSubNode(NodeContext nodeContext, NodeConfig nodeConfig, NodeListener nodeListener, NodeKeyHolder nodeKeyHolder, List list) {
        super(nodeContext, nodeConfig, nodeListener, nodeKeyHolder, list);
    }
}
