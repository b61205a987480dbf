/*
 * An empty marker interface for change observers; it declares no methods.
 */
package app.ui;

public interface ChangeObserver {
}
