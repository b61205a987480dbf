/*
 * Copies the left, top, right and bottom system window insets into the activity's windowInsets on
 * each dispatch.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.zalbelia.camera.CameraActivity;

public final class CameraWindowInsetsListener implements OnApplyWindowInsetsListener {

    public final CameraActivity activity;

    public CameraWindowInsetsListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        activity.windowInsets.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        // The insets are returned unchanged, so this listener records them without consuming any.
        return windowInsetsCompat;
    }
}
