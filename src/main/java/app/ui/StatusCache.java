/*
 * Maps each author's jid to a status summary. getStatus returns null for a jid that has no entry.
 */
package app.ui;

import com.whatsapp.jid.UserJid;

import java.util.HashMap;
import java.util.Map;

/**
 * Each author's status summary, by jid.
 */
public class StatusCache {
    public final Map<UserJid, StatusInfo> statuses = new HashMap<>();

    public StatusInfo getStatus(UserJid jid) {
        return statuses.get(jid);
    }
}
