/*
 * Holds at most one change observer. Attaching a non-null observer while another is set throws, so
 * the old one must first be cleared with null.
 */
package app.ui;

public abstract class ObserverHolder implements Attachable, TextHolder {
    public ChangeObserver observer;
    public NodeRef owner;

    @Override
    public void attachObserver(ChangeObserver changeObserver) {
        ChangeObserver changeObserver2 = this.observer;
        if (changeObserver2 != null && changeObserver != null) {
            throw new IllegalStateException("old observer wasn't cleared before re-attaching new observer.");
        }
        this.observer = changeObserver;
    }
}
