/*
 * Forwards each window-insets dispatch to the activity's onWindowInsets and returns the same
 * insets object, so nothing is consumed and child views still receive the insets.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.zalbelia.HomeActivity;

public final class HomeInsetsListener implements OnApplyWindowInsetsListener {
    public final HomeActivity activity;

    public HomeInsetsListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        activity.onWindowInsets(insets);
        return insets;
    }
}
