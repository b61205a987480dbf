package app.ui;

import com.whatsapp.jid.Jid;

import java.util.HashMap;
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
}
