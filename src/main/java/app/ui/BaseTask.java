package app.ui;

/**
 * Base of the app's small tasks; a task with nothing to do runs as a no-op.
 */
public abstract class BaseTask implements Runnable {
    @Override
    public void run() {
    }
}
