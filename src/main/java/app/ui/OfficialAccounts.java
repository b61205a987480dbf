package app.ui;

import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

/**
 * The app's own announcement account, built in as a contact.
 */
public class OfficialAccounts {
    public static final UserJid OFFICIAL_JID = new UserJid("0");

    public final ChatInfo officialContact = new ChatInfo(OFFICIAL_JID);

    public static boolean isOfficial(Jid jid) {
        return OFFICIAL_JID.equals(jid);
    }
}
