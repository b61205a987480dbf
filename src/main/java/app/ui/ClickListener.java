package app.ui;

/**
 * A handler of a screen's clicks.
 */
public interface ClickListener {
}
