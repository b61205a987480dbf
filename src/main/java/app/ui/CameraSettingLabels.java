package app.ui;

import com.zalbelia.App;
import com.zalbelia.R;

/**
 * The labels of the camera's settings.
 */
public final class CameraSettingLabels {
    private static final int[] FLASH = {R.string.camera_flash_off, R.string.camera_flash_on, R.string.camera_flash_auto};

    private CameraSettingLabels() {
    }

    /** 0 off, 1 on, 2 auto, as the capture event counts them. */
    public static String getFlashLabel(int mode) {
        return App.instance.getString(FLASH[mode]);
    }

    /** The one-based number of a value. */
    public static String getIndexLabel(int index) {
        return Integer.toString(index + 1);
    }
}
