package app.ui;

import android.database.Cursor;
import android.provider.ContactsContract;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's contacts and groups, by jid.
 */
public class ContactStore {
    private static final ContactStore INSTANCE = new ContactStore();

    public final Map<Jid, ChatInfo> contacts = new HashMap<>();
    public final OfficialAccounts builtIn = new OfficialAccounts();

    public static ContactStore getInstance() {
        return INSTANCE;
    }

    /** The entry for a jid; a jid not met before gets a new, empty entry. */
    public synchronized ChatInfo getContact(Jid jid) {
        ChatInfo contact = contacts.get(jid);
        if (contact == null) {
            contact = new ChatInfo(jid);
            contacts.put(jid, contact);
        }
        return contact;
    }

    public ChatInfo getChatInfo(ChatKey key) {
        return getContact((Jid) key);
    }

    /**
     * Adds to out the phone's contacts (kind 0: the platform contacts provider's numbers), with
     * notOnApp only those whose number is no contact on the app.
     */
    public void loadContacts(List out, int kind, boolean notOnApp) {
        if (kind != 0) {
            return;
        }
        try (Cursor cursor = App.instance.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String digits = cursor.getString(1) == null ? "" : cursor.getString(1).replaceAll("[^0-9]", "");
                if (digits.isEmpty()) {
                    continue;
                }
                UserJid jid = new UserJid(digits);
                ChatInfo known;
                synchronized (this) {
                    known = contacts.get(jid);
                }
                if (notOnApp && known != null && known.isWhatsAppContact) {
                    continue;
                }
                ChatInfo chatInfo = new ChatInfo(jid);
                chatInfo.displayName = cursor.getString(0);
                chatInfo.link = cursor.getString(0);
                chatInfo.isWhatsAppContact = known != null && known.isWhatsAppContact;
                out.add(chatInfo);
            }
        }
    }
}
