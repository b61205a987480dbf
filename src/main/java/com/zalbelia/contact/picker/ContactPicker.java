package com.zalbelia.contact.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.ChatInfo;
import app.ui.ContactSelectorBase;

import com.zalbelia.R;

import java.util.ArrayList;

/**
 * The contact picker screen: a new chat, or with forward set, several chats, whose raw jids the done
 * button hands back in the "jids" extra of the result.
 */
public class ContactPicker extends ContactSelectorBase {
    public static final String EXTRA_FORWARD = "forward";
    public static final String EXTRA_JIDS = "jids";

    public ContactPickerFragment fragment;

    public static Intent createIntent(Context context, boolean forward) {
        return new Intent(context, ContactPicker.class).putExtra(EXTRA_FORWARD, forward);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new ContactPickerFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.picker_fragment, fragment).commitNow();
        if (isMultiSelect()) {
            findViewById(R.id.done).setVisibility(View.VISIBLE);
            findViewById(R.id.done).setOnClickListener(view -> finishWithSelection());
        }
    }

    /** Hands the selected chats' jids back to the screen that started the picker. */
    public void finishWithSelection() {
        ArrayList<String> jids = new ArrayList<>();
        for (Object contact : selectedContacts) {
            jids.add(((ChatInfo) contact).getJid().getRawString());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_JIDS, jids));
        finish();
    }

    public boolean isMultiSelect() {
        return getIntent().getBooleanExtra(EXTRA_FORWARD, false);
    }

    @Override
    public void refreshContacts() {
        fragment.refresh();
    }
}
