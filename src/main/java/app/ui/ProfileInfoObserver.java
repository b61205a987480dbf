package app.ui;

/**
 * Base of the profile screen's observers.
 */
public class ProfileInfoObserver {
}
