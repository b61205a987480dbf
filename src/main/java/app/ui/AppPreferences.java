package app.ui;

/**
 * The app's display preferences. One app-wide instance.
 */
public class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }
}
