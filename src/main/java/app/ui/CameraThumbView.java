/*
 * A media thumbnail view fixed to a square whose side is the camera_thumb_size dimension, in
 * pixels.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.zalbelia.R;

/**
 * A square cell of the camera's recent-media strip.
 */
public class CameraThumbView extends MediaThumbView {
    public CameraThumbView(Context context) {
        super(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.camera_thumb_size);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}
