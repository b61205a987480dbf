package app.ui;

/** The configuration a node is built with. */
public class NodeConfig {
}
