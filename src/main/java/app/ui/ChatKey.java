package app.ui;

import com.whatsapp.jid.Jid;

/**
 * The jid of a chat: a user, a group or the status broadcast.
 */
public abstract class ChatKey extends Jid {
    protected ChatKey(String user, String server) {
        super(user, server);
    }
}
