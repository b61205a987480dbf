package app.ui;

/**
 * Keys of the experiment values kept in the KeyValueStore.
 */
public final class ExperimentKeys {
    /** 1 or more when the message database's migrations are to run. */
    public static final String MIGRATION_FLAG = "db_migration_flag";

    private ExperimentKeys() {
    }
}
