package app.ui;

/**
 * The app's event log. One app-wide instance.
 */
public class EventLog {
    private static final EventLog INSTANCE = new EventLog();

    public static EventLog getInstance() {
        return INSTANCE;
    }
}
