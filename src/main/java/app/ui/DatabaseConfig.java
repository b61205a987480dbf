package app.ui;

/**
 * The configuration of the app's databases.
 */
public class DatabaseConfig {
    public static final DatabaseConfig instance = new DatabaseConfig();
}
