package app.ui;

import com.whatsapp.jid.UserJid;

/**
 * The user's own entry, as a contact.
 */
public class MeInfo extends ChatInfo {
    public MeInfo(UserJid jid) {
        super(jid);
    }
}
