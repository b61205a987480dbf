package app.ui;

/** How a node is diffed against its previous version. */
public interface DiffStrategy {
}
