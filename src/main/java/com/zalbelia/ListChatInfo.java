package com.zalbelia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.whatsapp.jid.Jid;

import app.ui.BaseActivity;
import app.ui.ChatInfo;
import app.ui.ContactStore;

/**
 * The info screen of a broadcast list.
 */
public class ListChatInfo extends BaseActivity {
    public ChatInfo chat;

    /** Opens the screen for the chat; options carry the shared-element transition, or are null. */
    public static void launch(ChatInfo chat, Activity activity, Bundle options) {
        activity.startActivity(new Intent(activity, ListChatInfo.class).putExtra("jid", chat.jid.getRawString()), options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chat = ContactStore.getInstance().getContact(Jid.get(getIntent().getStringExtra("jid")));
        TextView title = new TextView(this);
        title.setText(chat.jid.user);
        setContentView(title);
    }
}
