package app.ui;

/**
 * Capture logging helpers. Handed to HomeBase; nothing reads it yet.
 */
public class CaptureLogHelper {
}
