package app.ui;

/**
 * Told when the camera's shutter fires and when the picture is taken.
 */
public interface PictureTakenListener {
    void onShutter();

    void onPictureTaken(byte[] image, boolean mirror);
}
