package app.ui;

/**
 * Metrics of the database migrations. One app-wide instance.
 */
public class MigrationMetrics {
    private static final MigrationMetrics INSTANCE = new MigrationMetrics();

    public static MigrationMetrics getInstance() {
        return INSTANCE;
    }
}
