package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's contacts and groups, by jid: the rows of wa.db's contacts table with their groups'
 * descriptions, the tables that the contacts provider serves.
 */
public class ContactStore {
    private static final ContactStore INSTANCE = new ContactStore();

    private static final String TABLES = "wa_contacts LEFT JOIN wa_group_descriptions ON (wa_contacts.jid = wa_group_descriptions.jid)";
    private static final String[] COLUMNS = {"wa_contacts.jid", "display_name", "link", "subject", "is_app_contact", "description"};

    public final OfficialAccounts builtIn = new OfficialAccounts();

    public static ContactStore getInstance() {
        return INSTANCE;
    }

    /** The entry for a jid; a jid not met before gets a new, empty row. */
    public synchronized ChatInfo getContact(Jid jid) {
        ChatInfo contact = find(jid);
        if (contact == null) {
            contact = new ChatInfo(jid);
            ContentValues values = new ContentValues();
            values.put("jid", jid.getRawString());
            DatabaseManagerHolder.getInstance().contactDatabaseManager.getWritableDatabase().insert("wa_contacts", values);
        }
        return contact;
    }

    public ChatInfo getChatInfo(ChatKey key) {
        return getContact((Jid) key);
    }

    /** Every contact and group of wa.db. */
    public List<ChatInfo> getContacts() {
        return query(null);
    }

    /** The entry for a jid (the newest row with a name, before a chat's empty row), or null when wa.db has none. */
    ChatInfo find(Jid jid) {
        List<ChatInfo> found = query(jid);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows for the jid, or all rows for a null jid; rows with a name come first, the newest first. */
    List<ChatInfo> query(Jid jid) {
        List<ChatInfo> contacts = new ArrayList<>();
        try (Cursor cursor = DatabaseManagerHolder.getInstance().contactDatabaseManager.getReadableDatabase().query(TABLES, COLUMNS,
                jid == null ? null : "wa_contacts.jid = ?", jid == null ? null : new String[]{jid.getRawString()}, "COALESCE(display_name, link, subject) IS NULL, wa_contacts._id DESC", "ContactStore/query")) {
            while (cursor.moveToNext()) {
                ChatInfo contact = new ChatInfo(jid != null ? jid : Jid.get(cursor.getString(0)));
                contact.displayName = cursor.getString(1);
                contact.link = cursor.getString(2);
                contact.subject = cursor.getString(3);
                contact.isWhatsAppContact = cursor.getInt(4) == 1;
                contact.description = cursor.isNull(5) ? null : new GroupDescription(cursor.getString(5));
                contacts.add(contact);
            }
        }
        return contacts;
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
                ChatInfo known = find(jid);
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
