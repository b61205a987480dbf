package app.ui;

import com.whatsapp.jid.BroadcastJid;
import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;

/**
 * The kinds of chats by their jid: broadcast lists and the status chat live on the broadcast
 * server.
 */
public final class ChatPredicates {
    public static final String BROADCAST_SERVER = BroadcastJid.SERVER;

    private ChatPredicates() {
    }

    public static boolean isBroadcast(Jid key) {
        return key != null && BROADCAST_SERVER.equals(key.server);
    }

    public static boolean isListChat(Jid key) {
        return isBroadcast(key) && !isStatusChat(key);
    }

    public static boolean isStatusChat(Jid key) {
        return isBroadcast(key) && "status".equals(key.user);
    }

    public static String toRawString(Jid jid) {
        return jid == null ? null : jid.getRawString();
    }

    public static boolean isBroadcastJid(Jid jid) {
        return isBroadcast(jid);
    }

    public static boolean isGroupJid(Jid key) {
        return key instanceof GroupJid;
    }

    /** Whether only the group's admins may send; no store marks a group so yet. */
    public static boolean isReadOnlyGroup(Jid key) {
        return false;
    }

    /** A server's own address has no user part. */
    public static boolean isServerJid(Jid key) {
        return key != null && key.user.isEmpty();
    }
}
