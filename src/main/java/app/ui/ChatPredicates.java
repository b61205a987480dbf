package app.ui;

import com.whatsapp.jid.BroadcastJid;
import com.whatsapp.jid.GroupJid;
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

    public static boolean isBroadcastJid(Jid jid) {
        return jid != null && BroadcastJid.SERVER.equals(jid.server);
    }

    public static boolean isGroupJid(Jid jid) {
        return jid instanceof GroupJid;
    }

    /** Whether only the group's admins may send; no store marks a group so yet. */
    public static boolean isReadOnlyGroup(Jid jid) {
        return false;
    }

    /** A server's own address has no user part. */
    public static boolean isServerJid(Jid jid) {
        return jid != null && jid.user.isEmpty();
    }
}
