package app.ui;

/**
 * The app's server-given settings. One app-wide instance.
 */
public class ConfigReader {
    private static final ConfigReader INSTANCE = new ConfigReader();

    public static ConfigReader getInstance() {
        return INSTANCE;
    }
}
