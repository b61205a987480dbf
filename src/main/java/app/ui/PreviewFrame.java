package app.ui;

/**
 * One preview frame of the camera.
 */
public class PreviewFrame {
    public byte[] data;
}
