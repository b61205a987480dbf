package app.ui;

/**
 * Base of the app's small tasks that hold what they act on.
 */
public abstract class BaseTask {
}
