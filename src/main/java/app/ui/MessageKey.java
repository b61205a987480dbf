package app.ui;

import com.whatsapp.jid.Jid;

/**
 * Where a message belongs: its chat, and whether this device's user sent it.
 */
public class MessageKey {
    public final Jid remoteJid;
    public final boolean fromMe;

    public MessageKey(Jid remoteJid, boolean fromMe) {
        this.remoteJid = remoteJid;
        this.fromMe = fromMe;
    }
}
