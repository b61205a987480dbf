/*
 * Reads an Integer emitted by LiveData, but only when the value is non-null and the held
 * HomeActivity is not finishing.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.zalbelia.HomeActivity;

public final class ActivityResultObserver implements Observer {
    public final HomeActivity activity;

    public ActivityResultObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        Number launchResult = (Integer) value;
        if (launchResult != null && !activity.isFinishing()) {
            launchResult.intValue();
        }
    }
}
