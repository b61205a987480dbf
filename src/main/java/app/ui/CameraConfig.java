package app.ui;

/**
 * The camera's configuration. Handed to HomeBase; nothing reads it yet.
 */
public class CameraConfig {
}
