package app.ui;

import android.app.Activity;

/** Finishes its activity, without an exit animation, when the sheet goes away. */
public class PlaybackExitCallback extends SheetCallback {
    public final Activity activity;

    public PlaybackExitCallback(Activity activity) {
        this.activity = activity;
    }
}
