package app.ui;

import android.app.Activity;

/**
 * A message row of a list, with the screen that shows it.
 */
public class MessageRowHolder {
    public final Activity activity;

    public MessageRowHolder(Activity activity) {
        this.activity = activity;
    }
}
