package app.ui;

/** Holds the key a posting node is found by. */
public interface NodeKeyHolder {
}
