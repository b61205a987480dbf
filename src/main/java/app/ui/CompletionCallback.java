/*
 * showProgress and onComplete share the completed flag and the dialog field, so their order does
 * not matter: a completion that comes before showProgress keeps the dialog from ever appearing.
 */
package app.ui;

import android.app.ProgressDialog;

import com.zalbelia.R;

/**
 * Follows a bulk delete: a progress dialog while it runs long, gone when it completes.
 */
public class CompletionCallback {
    public final ConversationActionCallback callback;
    public final HostActivity hostActivity;
    public ProgressDialog progress;
    public boolean completed;

    public CompletionCallback(ConversationActionCallback callback, HostActivity hostActivity) {
        this.callback = callback;
        this.hostActivity = hostActivity;
    }

    public void showProgress() {
        // Skips the dialog once the delete has completed, when one is already showing, or while
        // the host activity is finishing.
        if (!completed && progress == null && !hostActivity.isFinishing()) {
            progress = ProgressDialog.show(hostActivity, null, hostActivity.getString(R.string.deleting_chats), true);
        }
    }

    public void onComplete() {
        // Set before dismissing so that a later showProgress call does nothing.
        completed = true;
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
