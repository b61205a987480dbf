package app.ui;

/**
 * Base of the objects that theme a screen.
 */
public abstract class ThemedBase {
}
