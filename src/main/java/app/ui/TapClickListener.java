package app.ui;

import android.view.View;

/**
 * A click listener whose clicks are single taps.
 */
public abstract class TapClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        onSingleTap(view);
    }

    public abstract void onSingleTap(View view);
}
