/*
 * open passes the chat's jid to the screen as a raw-string extra. onCreate parses it back, looks
 * up the contact, and shows its display name in a single text view.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.whatsapp.jid.Jid;

/**
 * Base of the contact, group and list info screens: shows the chat's name.
 */
public class ChatInfoScreen extends BaseActivity {
    public static final String EXTRA_JID = "jid";

    public ChatInfo chat;

    public static void open(Class<? extends ChatInfoScreen> screen, ChatInfo chat, Activity activity, Bundle options) {
        activity.startActivity(new Intent(activity, screen).putExtra(EXTRA_JID, chat.jid.getRawString()), options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The jid extra must be set, as open sets it; a screen started any other way has no jid to
        // read.
        chat = ContactStore.getInstance().getContact(Jid.get(getIntent().getStringExtra(EXTRA_JID)));
        TextView name = new TextView(this);
        name.setText(chat.getDisplayName());
        setContentView(name);
    }
}
