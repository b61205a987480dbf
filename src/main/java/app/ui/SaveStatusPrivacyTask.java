/*
 * Stores the selected contacts as an "only share with" status privacy on a background thread,
 * then, on the UI thread, dismisses the activity's progress dialog and finishes the activity.
 */
package app.ui;

import android.os.AsyncTask;

import com.whatsapp.jid.Jid;
import com.zalbelia.StatusPrivacyActivity;

import java.util.List;

/**
 * Saves "only share with" the selected contacts as the status privacy, then closes the screen.
 */
public class SaveStatusPrivacyTask extends AsyncTask<Void, Void, Void> {
    public final StatusPrivacyActivity activity;
    public final SettingsStore privacyStore;
    public final MessageSender messageSender;
    public final StatusStore statusManager;
    public final List<Jid> selectedContacts;

    public SaveStatusPrivacyTask(StatusPrivacyActivity activity, SettingsStore privacyStore, MessageSender messageSender, StatusStore statusManager, List<Jid> selectedContacts) {
        this.activity = activity;
        this.privacyStore = privacyStore;
        this.messageSender = messageSender;
        this.statusManager = statusManager;
        this.selectedContacts = selectedContacts;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // SettingsStore writes the distribution value and the contacts' raw jid strings in one
        // preferences edit, so the two settings are applied together.
        privacyStore.setStatusPrivacy(SettingsStore.STATUS_ONLY_SHARE_WITH, selectedContacts);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The activity must have created progressDialog before this task finishes; the dialog is
        // dismissed before the activity is finished.
        activity.progressDialog.dismiss();
        activity.finish();
    }
}
