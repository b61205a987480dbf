package com.zalbelia.payments.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.PaymentTransaction;

/**
 * The grey row that stands for a transaction still being loaded.
 */
public class PaymentInteropShimmerRow extends LinearLayout {
    public PaymentTransaction transaction;

    public PaymentInteropShimmerRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(PaymentTransaction transaction) {
        this.transaction = transaction;
    }
}
