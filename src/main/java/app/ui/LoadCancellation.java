/*
 * Flag a running load polls; once set, throwIfCancelled throws LoadException.
 */
package app.ui;

public class LoadCancellation {
    public volatile boolean cancelled;

    public void throwIfCancelled() {
        if (cancelled) {
            throw new LoadException();
        }
    }
}
