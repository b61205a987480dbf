package app.ui;

/**
 * The app's store of calls. One app-wide instance.
 */
public class CallStore {
    private static final CallStore INSTANCE = new CallStore();

    public static CallStore getInstance() {
        return INSTANCE;
    }
}
