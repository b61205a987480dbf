package app.ui;

import com.whatsapp.jid.BroadcastJid;
import com.whatsapp.jid.Jid;

/**
 * Questions about a chat's jid.
 */
public final class ChatPredicates {
    private ChatPredicates() {
    }

    /** A broadcast list chat. */
    public static boolean isListChat(Jid jid) {
        return jid instanceof BroadcastJid;
    }

    public static String toRawString(Jid jid) {
        return jid == null ? null : jid.getRawString();
    }
}
