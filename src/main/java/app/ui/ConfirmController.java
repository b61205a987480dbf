package app.ui;

import android.app.Activity;

/**
 * A step on a chat that waits for the answer of the confirmation dialog (dialog 10).
 */
public interface ConfirmController {
    /** Goes on with the step; the flag is the answer of the button pressed. */
    void proceed(Activity activity, ChatTarget chat, ChatInfo info, boolean flag);
}
