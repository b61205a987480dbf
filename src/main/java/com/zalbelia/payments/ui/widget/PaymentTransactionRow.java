package com.zalbelia.payments.ui.widget;

import android.content.Context;
import android.view.View;

import app.ui.DeviceJidFactory;
import app.ui.PaymentTransaction;
import app.ui.TransactionRowView;

/**
 * A transaction's row that runs a listener on a click; the listener gets the row, tagged with its
 * transaction.
 */
public class PaymentTransactionRow extends TransactionRowView {
    public PaymentTransactionRow(Context context) {
        super(context);
    }

    public void bind(PaymentTransaction transaction, View.OnClickListener listener) {
        setTag(transaction);
        titleView.setText(formatter.getDescription(transaction));
        if (transaction.timestamp > 0) {
            dateView.setText(DeviceJidFactory.formatDate(context, whatsAppLocale.formatTime(transaction.timestamp)));
        }
        setOnClickListener(listener);
    }
}
