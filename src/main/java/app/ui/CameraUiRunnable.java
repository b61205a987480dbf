package app.ui;

import android.view.View;
import android.widget.Toast;

import com.whatsapp.util.Log;
import com.zalbelia.R;

/**
 * The camera's UI steps on the main thread: with the event handler, an event that no one handled;
 * with the picture callback, the step its id names.
 */
public class CameraUiRunnable implements Runnable {
    public final Object owner;
    public final int id;

    public CameraUiRunnable(Object owner) {
        this(owner, 0);
    }

    public CameraUiRunnable(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void run() {
        if (owner instanceof CameraEventHandler) {
            Log.i("cameraui/event not handled");
            return;
        }
        HomeBase home = ((CameraPictureCallback) owner).cameraFragment;
        switch (id) {
            case 39: // the shutter fired: dim the preview as a shutter effect
                home.view.findViewById(R.id.camera_preview).setAlpha(0.5f);
                break;
            case 40: // the picture is taken
                home.view.findViewById(R.id.camera_preview).setAlpha(1f);
                break;
            case 37: // no picture came
                Toast.makeText(home.activity, R.string.camera_picture_failed, Toast.LENGTH_LONG).show();
                break;
            case 38: // a slow device: show that the photo is being saved
                home.view.findViewById(R.id.capture_progress).setVisibility(View.VISIBLE);
                break;
        }
    }
}
