package app.ui;

import android.view.View;

import com.zalbelia.camera.CameraActivity;

public final class CameraWindowInsetsListener implements InsetsListener {

    public final CameraActivity activity;

    public CameraWindowInsetsListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final _0VB onApplyWindowInsets(View view, _0VB windowInsetsCompat) {
        // Copies the four inset values into the activity's windowInsets.
        activity.windowInsets.set(windowInsetsCompat.A02(), windowInsetsCompat.A04(), windowInsetsCompat.A03(), windowInsetsCompat.A01());
        // Returns the same insets object it was given; this listener only records values.
        return windowInsetsCompat;
    }
}
