package app.ui;

/**
 * Schedules the app's background jobs. One app-wide instance.
 */
public class JobScheduler {
    private static final JobScheduler INSTANCE = new JobScheduler();

    public static JobScheduler getInstance() {
        return INSTANCE;
    }
}
