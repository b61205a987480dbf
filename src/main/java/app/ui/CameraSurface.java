package app.ui;

/**
 * The camera as the camera screen sees it.
 */
public interface CameraSurface {
    Integer getCameraApi();

    int getCameraType();

    boolean isFrontCamera();

    String getFlashMode();

    long getPictureResolution();

    boolean isBusy();
}
