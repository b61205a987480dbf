package app.ui;

/**
 * Base of the observers that keep their activity.
 */
public class ActivityObserver {
}
