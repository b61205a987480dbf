/*
 * A marker interface that extends ChangeListener and declares no methods of its own.
 */
package app.ui;

public interface StatusListener extends ChangeListener {
}
