package app.ui;

/**
 * Base of the listeners that keep their activity.
 */
public class ActivityListener {
}
