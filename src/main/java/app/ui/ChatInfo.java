package app.ui;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;

/**
 * What the app knows of one contact or group, by its jid.
 */
public class ChatInfo {
    public final Jid jid;
    /** The address-book entry this contact is saved as; null while the number is not saved. */
    public String link;
    /** A group's description; null when it has none. */
    public GroupDescription description;
    /** The name shown for the contact or group; null when none is known. */
    public String displayName;
    /** Whether the contact is on the app. */
    public boolean isWhatsAppContact;

    public ChatInfo(Jid jid) {
        this.jid = jid;
    }

    /** The jid when it is of the given kind, else null. */
    public <T extends Jid> T getJid(Class<T> type) {
        return type.isInstance(jid) ? type.cast(jid) : null;
    }

    public Jid getJid() {
        return jid;
    }

    public boolean isGroup() {
        return jid instanceof GroupJid;
    }
}
