package app.ui;

/**
 * A cache of screen state. Handed to HomeBase; nothing reads it yet.
 */
public class UiCache {
}
