/*
 * Keeps each chat's record in a hash map by jid. find gives null for a jid with no record, and
 * getAll returns the map itself, not a copy.
 */
package app.ui;

import com.whatsapp.jid.Jid;

import java.util.HashMap;
import java.util.Map;

/**
 * The chats' records, by chat jid.
 */
public class ChatRecords {
    public final Map<Jid, ChatRecord> records = new HashMap<>();

    public ChatRecord find(Jid jid) {
        return records.get(jid);
    }

    public Map<Jid, ChatRecord> getAll() {
        return records;
    }
}
