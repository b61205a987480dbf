package app.ui;

import android.view.View;

/**
 * The app's base of click listeners.
 */
public abstract class ViewClickListener implements View.OnClickListener {
}
