package app.ui;

/**
 * The platform services that the app uses.
 */
public class SystemServices {
}
