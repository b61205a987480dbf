package app.ui;

import android.content.Intent;
import android.provider.ContactsContract;

import com.zalbelia.ConversationsFragment;

/**
 * Opens the address book to save a chat's number, as a new contact or into an existing one.
 */
public class ContactDialogCallback {
    public final ConversationsFragment fragment;
    public final ChatInfo chat;

    public ContactDialogCallback(ConversationsFragment fragment, ChatInfo chat) {
        this.fragment = fragment;
        this.chat = chat;
    }

    public void addContact(boolean existing) {
        Intent intent = existing
                ? new Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                : new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        fragment.startActivity(intent.putExtra(ContactsContract.Intents.Insert.PHONE, "+" + chat.jid.user));
    }
}
