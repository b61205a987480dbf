package app.ui;

import com.whatsapp.jid.Jid;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's contacts and groups, by jid.
 */
public class ContactStore {
    private static ContactStore instance;

    public final Map<Jid, ChatInfo> contacts = new HashMap<>();

    public static synchronized ContactStore getInstance() {
        if (instance == null) {
            instance = new ContactStore();
        }
        return instance;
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
}
