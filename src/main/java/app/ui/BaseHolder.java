package app.ui;

/**
 * Base of the reference holders of a screen.
 */
public abstract class BaseHolder {
}
