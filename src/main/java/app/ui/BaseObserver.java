package app.ui;

/**
 * The app's base of observers that keep a reference to the screen they report to.
 */
public abstract class BaseObserver {
}
