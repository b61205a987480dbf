/*
 * Supplies two shared instances, one typed as each interface. The class adds no behaviour of its
 * own.
 */
package app.ui;

/** The strategies of container nodes. */
public final class DiffStrategyImpl implements DiffStrategy, ChildStrategy {
    public static final DiffStrategy DIFF_STRATEGY = new DiffStrategyImpl();
    public static final ChildStrategy CHILD_STRATEGY = new DiffStrategyImpl();
}
