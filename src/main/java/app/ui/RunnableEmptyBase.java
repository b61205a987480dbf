package app.ui;

/**
 * Common base of the app's small runnables.
 */
public abstract class RunnableEmptyBase {
}
