package app.ui;

import com.whatsapp.jid.Jid;
import com.whatsapp.protocol.VoipStanzaChildNode;

/**
 * A call signalling stanza: its id, the jid it goes to or comes from, its type, its child node and
 * a flag.
 */
public class CallStanza {
    public final String id;
    public final Jid jid;
    public final String type;
    public final VoipStanzaChildNode node;
    public final boolean flag;

    public CallStanza(String id, Jid jid, String type, VoipStanzaChildNode node, boolean flag) {
        this.id = id;
        this.jid = jid;
        this.type = type;
        this.node = node;
        this.flag = flag;
    }
}
