package app.ui;

/**
 * How a chat media cursor makes its items.
 */
public class CursorOptions {
}
