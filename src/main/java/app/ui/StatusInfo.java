package app.ui;

import com.whatsapp.jid.UserJid;

import java.util.ArrayList;
import java.util.List;

/**
 * One author's status updates: the counts, the time and row of the last one.
 */
public class StatusInfo {
    public final UserJid jid;
    public int totalCount;
    public int unseenCount;
    public long timestamp;
    public long lastMessageRowId;
    /** Loaded from the message store when first needed. */
    public StoredMessage lastMessage;
    /** The row ids of the updates, oldest first. */
    public final List<Long> rowIds = new ArrayList<>();

    public StatusInfo(UserJid jid) {
        this.jid = jid;
    }
}
