package app.ui;

/** What posting nodes read: the experiment values and the main-thread toaster. */
public class NodeContext {
    public final KeyValueStore experiments;
    public final ConversationsToaster toaster;

    public NodeContext(KeyValueStore experiments, ConversationsToaster toaster) {
        this.experiments = experiments;
        this.toaster = toaster;
    }
}
