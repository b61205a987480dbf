/*
 * Dialog button handler that calls AddressUtil.removeDialog with the activity and 10, then asks
 * the confirm controller to proceed for the stored chat and target.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final ConfirmController controller;
    public final Activity activity;
    public final ChatTarget chat;
    public final ChatInfo target;

    public ConfirmDialogClickListener(
            final ConfirmController confirm,
            final Activity activity,
            final ChatTarget chat,
            final ChatInfo key) {
        this.controller = confirm;
        this.activity = activity;
        this.chat = chat;
        this.target = key;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        ConfirmController confirm = this.controller;
        Activity activity = this.activity;
        AddressUtil.removeDialog(activity, 10);
        // Passes false as the last argument; ConfirmDialogFlaggedClickListener does the same steps
        // but passes true.
        confirm.proceed(activity, this.chat, this.target, false);
    }
}
