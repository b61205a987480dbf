/*
 * Shows only a text view with the scanning message. startScanning sets the scanning flag and
 * starts nothing else.
 */
package com.zalbelia.qrcode.contactqr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbelia.R;

/**
 * The tab that scans another user's code.
 */
public class QrScanCodeFragment extends Fragment {
    public boolean scanning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(R.string.contact_qr_scanning);
        return view;
    }

    /**
     * Only records that scanning was requested; other code must read the flag.
     */
    public void startScanning() {
        scanning = true;
    }
}
