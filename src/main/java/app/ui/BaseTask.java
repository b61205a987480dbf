package app.ui;

/**
 * Base of the reference holders of a screen's parts.
 */
public abstract class BaseTask {
}
