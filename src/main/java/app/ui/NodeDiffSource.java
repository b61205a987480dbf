package app.ui;

/** A node's strategies for diffing it and its children. */
public interface NodeDiffSource {
    DiffStrategy getNoopDiffStrategy();

    ChildStrategy getNoopChildStrategy();
}
