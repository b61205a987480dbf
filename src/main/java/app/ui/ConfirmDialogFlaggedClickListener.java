/*
 * Dialog button handler that calls AddressUtil.removeDialog with the activity and 10, then asks
 * the confirm controller to proceed for the stored chat and target.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class ConfirmDialogFlaggedClickListener implements DialogInterface.OnClickListener {
    public final ConfirmController controller;
    public final Activity activity;
    public final ChatTarget chat;
    public final ChatInfo target;

    public ConfirmDialogFlaggedClickListener(
            final ConfirmController controller,
            final Activity activity,
            final ChatTarget chat,
            final ChatInfo target) {
        this.controller = controller;
        this.activity = activity;
        this.chat = chat;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ConfirmController confirm = this.controller;
        Activity activity = this.activity;
        AddressUtil.removeDialog(activity, 10);
        // Passes true as the last argument; ConfirmDialogClickListener does the same steps in the
        // same order but passes false.
        confirm.proceed(activity, this.chat, this.target, true);
    }
}
