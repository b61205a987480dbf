package app.ui;

import com.whatsapp.jid.Jid;

/**
 * The chat that a confirmed step goes to.
 */
public class ChatTarget {
    public final Jid jid;

    public ChatTarget(Jid jid) {
        this.jid = jid;
    }
}
