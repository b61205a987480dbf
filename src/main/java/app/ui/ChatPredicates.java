package app.ui;

import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;

public final class ChatPredicates {
    private ChatPredicates() {
    }

    public static boolean isBroadcastJid(Jid jid) {
        return jid != null && "broadcast".equals(jid.server);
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
