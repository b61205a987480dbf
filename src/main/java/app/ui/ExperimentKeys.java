package app.ui;

/**
 * Keys of the experiment values kept in the KeyValueStore.
 */
public final class ExperimentKeys {
    /** 1 or more when the message database's migrations are to run. */
    public static final String MIGRATION_FLAG = "db_migration_flag";
    /** On when posting nodes post their attach work to the main thread. */
    public static final String POST_ON_ATTACH = "post_on_attach";

    private ExperimentKeys() {
    }
}
