package com.zalbelia.payments.ui.support;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zalbelia.R;

import app.ui.BaseActivity;
import app.ui.SupportViewModel;
import app.ui.SupportViewModelFactory;

/**
 * The partner's support contacts: a phone, an e-mail and a link row, each shown once the view
 * model holds its value; a tap dials, writes a mail or opens the link.
 */
public class IndonesiaPartnerSupportActivity extends BaseActivity {
    public SupportViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.partner_support);
        viewModel = new ViewModelProvider(this, new SupportViewModelFactory(this)).get(SupportViewModel.class);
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
