package app.ui;

/**
 * Node state that names the provider of its text.
 */
public interface TextHolder {
    TextProvider getTextProvider();
}
