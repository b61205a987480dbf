/*
 * A pending operation whose only content is one Runnable, set once at construction.
 */
package app.ui;

public class CallbackHolder extends PendingOperation {
    public final Runnable callback;

    public CallbackHolder(Runnable callback) {
        this.callback = callback;
    }
}
