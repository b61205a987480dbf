package app.ui;

/**
 * How long opening (coldStart 1) or restarting (coldStart 0) the camera took.
 */
public class CameraOpenEvent extends AnalyticsEvent {
    public int coldStart;
    public long latency;
    public int cameraType;
    public int cameraApi;
}
