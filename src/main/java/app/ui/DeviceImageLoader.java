package app.ui;

/**
 * Loads images from the device. Handed to HomeBase; nothing reads it yet.
 */
public class DeviceImageLoader {
}
