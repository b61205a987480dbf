package com.zalbelia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import com.whatsapp.jid.Jid;
import com.zalbelia.contact.picker.ContactPicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.BaseActivity;
import app.ui.ContactStore;
import app.ui.MessageSender;
import app.ui.SettingsStore;
import app.ui.StatusPrivacyCheckClickListener;
import app.ui.StatusPrivacySaveClickListener;
import app.ui.StatusStore;
import app.ui.TaskRunner;

/**
 * Who sees the user's status: choosing "only share with" and saving stores it; saving with nothing
 * chosen closes the screen. Tapping the option opens the contact picker in multi-select, whose result
 * gives the contacts to share with; the screen opens with the stored choice and contacts.
 */
public class StatusPrivacyActivity extends BaseActivity {
    public RadioButton privacyOption;
    public TextView contactsView;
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
        privacyOption = findViewById(R.id.privacy_option);
        contactsView = findViewById(R.id.privacy_contacts);
        if (privacyStore.getStatusDistribution() == SettingsStore.STATUS_ONLY_SHARE_WITH) {
            privacyOption.setChecked(true);
            showContacts(new ArrayList<>(privacyStore.getStatusDistributionJids()));
        }
        StatusPrivacyCheckClickListener checkListener = new StatusPrivacyCheckClickListener(this);
        privacyOption.setOnClickListener(view -> {
            checkListener.onClick(view);
            startActivityForResult(ContactPicker.createIntent(this, true), 0);
        });
        findViewById(R.id.save).setOnClickListener(new StatusPrivacySaveClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showContacts(data.getStringArrayListExtra(ContactPicker.EXTRA_JIDS));
        }
    }

    /** Makes the contacts of the raw jids the selected ones and lists their names, sorted, under the option. */
    public void showContacts(List<String> jids) {
        selectedContacts.clear();
        List<String> names = new ArrayList<>();
        for (String raw : jids) {
            Jid jid = Jid.get(raw);
            selectedContacts.add(jid);
            names.add(ContactStore.getInstance().getContact(jid).getDisplayName());
        }
        Collections.sort(names);
        contactsView.setText(TextUtils.join(", ", names));
    }

    public void showProgress(int titleId, int messageId) {
        progressDialog = ProgressDialog.show(this, getString(titleId), getString(messageId), true);
    }
}
