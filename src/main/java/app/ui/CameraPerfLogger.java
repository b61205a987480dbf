package app.ui;

/**
 * The camera's timings (elapsedRealtime marks, 0 when not timing) and the log of its latency events.
 */
public class CameraPerfLogger {
    public long switchTime;
    public long openTime;
    public long restartTime;
    public long previewTime;
    public long previewDelay;
    public long shutterTime;

    public void log(AnalyticsEvent event) {
        AnalyticsLogger.getInstance().logEvent(event, null, false);
    }
}
