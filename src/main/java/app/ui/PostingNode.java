/*
 * A posting node that acts only when it is a PostingSubNode. When the POST_ON_ATTACH experiment is
 * on and an attach event carries items, it posts an ItemsAttachedRunnable to the toaster's
 * handler, so the work runs later rather than inside the event. Both constructors pass null and 15
 * to the base; they differ only in whether posting options are given.
 */
package app.ui;

import com.facebook.redex.ItemsAttachedRunnable;

import java.util.List;

public class PostingNode extends PostingNodeBase implements PostingMarker {
    public PostingNode(NodeContext nodeContext, NodeConfig nodeConfig, NodeListener nodeListener, NodeKeyHolder nodeKeyHolder, List list) {
        super(nodeContext, nodeConfig, nodeListener, nodeKeyHolder, null, list, 15, null);
    }

    public PostingNode(NodeContext nodeContext, NodeConfig nodeConfig, NodeListener nodeListener, NodeKeyHolder nodeKeyHolder, List list, PostingOptions postingOptions) {
        super(nodeContext, nodeConfig, nodeListener, nodeKeyHolder, null, list, 15, postingOptions);
    }

    @Override
    public void onAttachEvent(AttachEvent attachEvent) {
        if (!(this instanceof PostingSubNode)) {
            return;
        }
        PostingSubNode subNode = (PostingSubNode) this;
        // An event with no items posts nothing.
        if (subNode.context.experiments.isEnabled(ExperimentKeys.POST_ON_ATTACH) && attachEvent.items.size() > 0) {
            ConversationsToaster toaster = subNode.context.toaster;
            ItemsAttachedRunnable runnable = new ItemsAttachedRunnable(subNode, attachEvent);
            toaster.handler.post(runnable);
        }
    }
}
