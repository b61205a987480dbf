package app.ui;

import com.whatsapp.jid.Jid;

/**
 * The kinds of chats by their jid: broadcast lists and the status chat live on the broadcast
 * server.
 */
public final class ChatPredicates {
    public static final String BROADCAST_SERVER = "broadcast";

    private ChatPredicates() {
    }

    public static boolean isBroadcast(ChatKey key) {
        return key instanceof Jid && BROADCAST_SERVER.equals(((Jid) key).server);
    }

    public static boolean isListChat(ChatKey key) {
        return isBroadcast(key) && !isStatusChat(key);
    }

    public static boolean isStatusChat(ChatKey key) {
        return isBroadcast(key) && "status".equals(((Jid) key).user);
    }

    public static String toRawString(Jid jid) {
        return jid == null ? null : jid.getRawString();
    }
}
