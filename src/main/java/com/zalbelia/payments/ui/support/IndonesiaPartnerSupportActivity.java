package com.zalbelia.payments.ui.support;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zalbelia.R;

import app.ui.BaseActivity;
import app.ui.KeyValueStore;
import app.ui.SupportViewModel;
import app.ui.SupportViewModelFactory;
import app.ui.UrlInfo;

/**
 * The partner's support contacts: a phone, an e-mail and a link row, each shown once the view
 * model holds its value, which comes from its setting; a tap dials, writes a mail or opens the link.
 */
public class IndonesiaPartnerSupportActivity extends BaseActivity {
    /** The settings that hold the partner's support phone, e-mail and link. */
    public static final String PHONE_SETTING = "partner_support_phone";
    public static final String EMAIL_SETTING = "partner_support_email";
    public static final String URL_SETTING = "partner_support_url";

    public SupportViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partner_support);
        viewModel = new ViewModelProvider(this, new SupportViewModelFactory(this)).get(SupportViewModel.class);
        SharedPreferences settings = KeyValueStore.getInstance().sharedPreferences;
        if (settings.contains(PHONE_SETTING)) {
            viewModel.phoneNumber.setValue(settings.getString(PHONE_SETTING, null));
        }
        if (settings.contains(EMAIL_SETTING)) {
            viewModel.emailAddress.setValue(settings.getString(EMAIL_SETTING, null));
        }
        if (settings.contains(URL_SETTING)) {
            viewModel.supportUrl.setValue(new UrlInfo(settings.getString(URL_SETTING, null)));
        }
        findViewById(R.id.support_phone).setOnClickListener(v -> viewModel.dispatchAction(0));
        findViewById(R.id.support_email).setOnClickListener(v -> viewModel.dispatchAction(1));
        findViewById(R.id.support_link).setOnClickListener(v -> viewModel.dispatchAction(2));
    }

    public void showRow(int id, String text) {
        TextView row = findViewById(id);
        row.setText(text);
        row.setVisibility(View.VISIBLE);
    }
}
