package app.ui;

/**
 * The app's settings kept in SharedPreferences.
 */
public class SharedPreferencesStore {
}
