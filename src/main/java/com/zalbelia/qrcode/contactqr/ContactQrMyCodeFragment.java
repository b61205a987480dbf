/*
 * Creates the tab's only view, a contact card, in code and posts a call to the host activity's
 * bindCodeTab, which runs on the UI thread after onCreateView returns.
 */
package com.zalbelia.qrcode.contactqr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.ui.ContactQrActivity;

/**
 * The tab with the user's own code.
 */
public class ContactQrMyCodeFragment extends Fragment {
    public String qrCode;
    public ContactQrContactCardView contactCardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contactCardView = new ContactQrContactCardView(inflater.getContext());
        // The cast requires the host to be a ContactQrActivity and throws otherwise.
        contactCardView.post(((ContactQrActivity) requireActivity())::bindCodeTab);
        return contactCardView;
    }
}
