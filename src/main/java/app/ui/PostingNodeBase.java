package app.ui;

import java.util.List;

/** A node of the posting framework: its context, config, listener and key, and attach events. */
public class PostingNodeBase {
    public final NodeContext context;
    public final NodeConfig config;
    public final NodeListener listener;
    public final NodeKeyHolder keyHolder;
    public final List children;

    public PostingNodeBase(NodeContext context, NodeConfig config, NodeListener listener, NodeKeyHolder keyHolder, Object tag, List children, int flags, PostingOptions options) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.keyHolder = keyHolder;
        this.children = children;
    }

    public void onAttachEvent(AttachEvent attachEvent) {
    }
}
