package app.ui;

/**
 * Hands the camera's preview frames to a consumer, one at a time.
 */
public interface FrameSource {
    PreviewFrame nextFrame();
}
