package app.ui;

/** Options of a posting node. */
public class PostingOptions {
}
