package app.ui;

import com.whatsapp.util.Log;

/**
 * Writes analytics events to the app's log, one line each.
 */
public class AnalyticsLogger {
    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    /** The channel names where the event goes (null for the default one); realtime events are marked. */
    public void logEvent(AnalyticsEvent event, String channel, boolean realtime) {
        Log.i("analytics/event " + (channel == null ? "" : channel + " ") + (realtime ? "realtime " : "") + event);
    }

    public void logEventWithPriority(AnalyticsEvent event, int priority) {
        Log.i("analytics/event priority=" + priority + " " + event);
    }

    public static void logDebugEvent(AnalyticsEvent event, String message) {
        Log.i("analytics/debug " + message + event);
    }
}
