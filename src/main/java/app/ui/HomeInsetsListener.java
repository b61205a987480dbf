package app.ui;

import android.view.View;

import com.zalbelia.HomeActivity;

public final class HomeInsetsListener implements InsetsListener {
    public final HomeActivity activity;

    public HomeInsetsListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the insets to the activity, then returns the same object it received.
     */
    @Override
    public final WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        activity.onWindowInsets(insets);
        return insets;
    }
}
