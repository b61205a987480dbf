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
    /** A group's name; null for other chats. */
    public String subject;

    public ChatInfo(Jid jid) {
        this.jid = jid;
    }

    /** The jid when it is of the given kind, else null. */
    public <T extends Jid> T getJid(Class<T> type) {
        return type.isInstance(jid) ? type.cast(jid) : null;
    }

    public boolean isGroup() {
        return jid instanceof GroupJid;
    }

    public Jid getChatJid() {
        return jid;
    }

    /** The saved name, else the group's name, else the number. */
    public String getDisplayName() {
        return link != null ? link : subject != null ? subject : jid.user;
    }
}
