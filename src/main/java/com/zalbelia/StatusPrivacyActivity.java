package com.zalbelia;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.RadioButton;

import com.whatsapp.jid.Jid;

import java.util.ArrayList;
import java.util.List;

import app.ui.BaseActivity;
import app.ui.MessageSender;
import app.ui.SettingsStore;
import app.ui.StatusPrivacyCheckClickListener;
import app.ui.StatusPrivacySaveClickListener;
import app.ui.StatusStore;
import app.ui.TaskRunner;

/**
 * Who sees the user's status: choosing "only share with" and saving stores it; saving with nothing
 * chosen closes the screen. The contacts to share with come as raw jids in the "jids" extra.
 */
public class StatusPrivacyActivity extends BaseActivity {
    public RadioButton privacyOption;
    public ProgressDialog progressDialog;
    public final TaskRunner taskExecutor = new TaskRunner();
    public final SettingsStore privacyStore = SettingsStore.getInstance();
    public final MessageSender messageSender = MessageSender.getInstance();
    public final StatusStore statusManager = StatusStore.getInstance();
    public final List<Jid> selectedContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_privacy);
        setTitle(R.string.status_privacy);
        ArrayList<String> jids = getIntent().getStringArrayListExtra("jids");
        for (int i = 0; jids != null && i < jids.size(); i++) {
            selectedContacts.add(Jid.get(jids.get(i)));
        }
        privacyOption = findViewById(R.id.privacy_option);
        privacyOption.setOnClickListener(new StatusPrivacyCheckClickListener(this));
        findViewById(R.id.save).setOnClickListener(new StatusPrivacySaveClickListener(this));
    }

    public void showProgress(int titleId, int messageId) {
        progressDialog = ProgressDialog.show(this, getString(titleId), getString(messageId), true);
    }
}
