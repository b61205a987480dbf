package app.ui;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * The device's orientation in quarter turns (0 to 3), or -1 while unknown.
 */
public class CameraOrientationListener extends OrientationEventListener {
    public int orientation = -1;

    public CameraOrientationListener(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int degrees) {
        orientation = degrees == ORIENTATION_UNKNOWN ? -1 : ((degrees + 45) / 90) % 4;
    }
}
