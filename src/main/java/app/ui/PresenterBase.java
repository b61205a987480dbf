package app.ui;

/**
 * Base of the objects that present a screen's state.
 */
public abstract class PresenterBase {
}
