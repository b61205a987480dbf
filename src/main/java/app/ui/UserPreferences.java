package app.ui;

/**
 * The user's settings. One app-wide instance.
 */
public class UserPreferences {
    private static final UserPreferences INSTANCE = new UserPreferences();

    public static UserPreferences getInstance() {
        return INSTANCE;
    }
}
