package app.ui;

/**
 * Supplies the text of a node state.
 */
public interface TextProvider {
}
