package app.ui;

/**
 * A photo taken: the camera, the flash mode (0 off, 1 on, 2 auto), the resolution and the latency.
 */
public class PhotoCaptureEvent extends AnalyticsEvent {
    public int cameraType;
    public Integer cameraApi;
    public int backCamera;
    public int flashMode;
    public String resolution;
    public long latency;
}
