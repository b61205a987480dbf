package app.ui;

/**
 * The app-wide services that screens hand to their helpers.
 */
public class AppServices {
}
