package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Sets its flag to whether the transaction it watches committed.
 */
public class TransactionStateListener {
    public final AtomicBoolean committed;

    public TransactionStateListener(AtomicBoolean committed) {
        this.committed = committed;
    }

    public void onEnd(boolean committed) {
        this.committed.set(committed);
    }
}
