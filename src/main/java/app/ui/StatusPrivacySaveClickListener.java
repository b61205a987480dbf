/*
 * Handles the save action on the status privacy screen. If the activity's privacyOption is
 * checked, it shows progress with the processing and wait strings. It then runs a
 * SaveStatusPrivacyTask with the activity's privacy store, message sender, status manager and
 * selected contacts. If the option is not checked, it finishes the activity without saving.
 */
package app.ui;

import android.view.View;

import com.zalbelia.R;
import com.zalbelia.StatusPrivacyActivity;

public class StatusPrivacySaveClickListener extends AbstractClickListener {
    public final StatusPrivacyActivity activity;

    public StatusPrivacySaveClickListener(StatusPrivacyActivity statusPrivacyActivity) {
        this.activity = statusPrivacyActivity;
    }

    @Override
    public void onClicked(View view) {
        if (this.activity.privacyOption.isChecked()) {
            this.activity.showProgress(R.string.processing, R.string.register_wait_message);
            StatusPrivacyActivity statusPrivacyActivity = this.activity;
            statusPrivacyActivity.taskExecutor.execute(new SaveStatusPrivacyTask(statusPrivacyActivity, statusPrivacyActivity.privacyStore, statusPrivacyActivity.messageSender, statusPrivacyActivity.statusManager, statusPrivacyActivity.selectedContacts), new Void[0]);
            return;
        }
        this.activity.finish();
    }
}
