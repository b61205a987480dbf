/*
 * Objects that accept a change observer implement this.
 */
package app.ui;

public interface Attachable {
    void attachObserver(ChangeObserver observer);
}
