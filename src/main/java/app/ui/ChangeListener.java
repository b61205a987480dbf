package app.ui;

/**
 * A listener told of changes.
 */
public interface ChangeListener {
}
