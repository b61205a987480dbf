package app.ui;

/**
 * How long switching between the cameras took.
 */
public class CameraSwitchEvent extends AnalyticsEvent {
    public long latency;
    public int cameraType;
    public Integer cameraApi;
}
