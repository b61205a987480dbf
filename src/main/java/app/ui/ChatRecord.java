package app.ui;

import com.whatsapp.jid.UserJid;

/**
 * Per-chat state that the conversation banners read.
 */
public class ChatRecord {
    /** When the contact changed to {@link #newJid}; -1 while there is no number change. */
    public long timestamp = -1L;
    /** The number the contact changed to. */
    public UserJid newJid;
    /** A group description came in that the user has not seen yet. */
    public boolean hasNewDescription;
}
