package app.ui;

/** The strategy of leaf nodes, for both the node and its children. */
public final class ChildStrategyImpl implements DiffStrategy, ChildStrategy {
    public static final ChildStrategyImpl INSTANCE = new ChildStrategyImpl();
}
