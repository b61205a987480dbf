/*
 * Logs a camera error code and shows a long toast saying the camera failed. The toast uses the
 * activity of the event handler's fragment as its context.
 */
package app.ui;

import android.widget.Toast;

import com.whatsapp.util.Log;
import com.zalbelia.R;

/**
 * Shows that the camera failed, on the main thread.
 */
public class CameraErrorRunnable implements Runnable {
    public final CameraEventHandler handler;
    public final int error;

    public CameraErrorRunnable(CameraEventHandler handler, int error) {
        this.handler = handler;
        this.error = error;
    }

    @Override
    public void run() {
        Log.i("cameraui/error " + error);
        Toast.makeText(handler.fragment.activity, R.string.camera_failed, Toast.LENGTH_LONG).show();
    }
}
