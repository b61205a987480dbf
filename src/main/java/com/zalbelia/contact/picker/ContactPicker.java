package com.zalbelia.contact.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.ContactSelectorBase;

import com.zalbelia.R;

/**
 * The contact picker screen: a new chat, or with forward set, several chats to forward to.
 */
public class ContactPicker extends ContactSelectorBase {
    public static final String EXTRA_FORWARD = "forward";

    public ContactPickerFragment fragment;

    public static Intent createIntent(Context context, boolean forward) {
        return new Intent(context, ContactPicker.class).putExtra(EXTRA_FORWARD, forward);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new ContactPickerFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.picker_fragment, fragment).commitNow();
    }

    public boolean isMultiSelect() {
        return getIntent().getBooleanExtra(EXTRA_FORWARD, false);
    }

    @Override
    public void refreshContacts() {
        fragment.refresh();
    }
}
