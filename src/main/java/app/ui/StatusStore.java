package app.ui;

import com.whatsapp.jid.BroadcastJid;
import com.whatsapp.jid.UserJid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's store of status updates. One app-wide instance. Each update is a message of the
 * status chat in the message store; the store keeps, per author, the counts and the last one.
 * Observers hear of each change on the main thread.
 */
public class StatusStore extends ObservableStore {
    private static final StatusStore INSTANCE = new StatusStore();

    /** The chat that status updates are posted to. */
    public static final BroadcastJid STATUS_JID = new BroadcastJid("status");
    public static final int SENDING = 0;
    public static final int SENT = 1;
    public static final int FAILED = 2;

    public final StatusCache statusCache = new StatusCache();
    public final MessageStore messageStore = MessageStore.getInstance();
    /** The send state of each of the user's own updates, by row id. */
    public final Map<Long, Integer> sendStates = new HashMap<>();

    public static StatusStore getInstance() {
        return INSTANCE;
    }

    /**
     * Stores an update of the status chat: one of the user's own (sending until told otherwise) or
     * a contact's, which is unseen until marked seen.
     */
    public synchronized long addStatus(StoredMessage message) {
        long rowId = messageStore.insertMessage(message);
        UserJid author = message.key.fromMe ? JidUtils.getMe() : (UserJid) message.senderJid;
        StatusInfo status = statusCache.statuses.get(author);
        if (status == null) {
            status = new StatusInfo(author);
            statusCache.statuses.put(author, status);
        }
        status.totalCount++;
        if (message.key.fromMe) {
            sendStates.put(rowId, SENDING);
        } else {
            status.unseenCount++;
        }
        status.timestamp = message.timestamp;
        status.lastMessageRowId = rowId;
        status.lastMessage = null;
        status.rowIds.add(rowId);
        notifyChanged();
        return rowId;
    }

    public synchronized void setSendState(long rowId, int state) {
        sendStates.put(rowId, state);
        notifyChanged();
    }

    public synchronized void markSeen(UserJid jid) {
        StatusInfo status = statusCache.statuses.get(jid);
        if (status != null) {
            status.unseenCount = 0;
        }
        notifyChanged();
    }

    public synchronized List<StatusInfo> getStatuses() {
        return new ArrayList<>(statusCache.statuses.values());
    }

    /** The positions, among the user's own updates, of those in the send state. */
    public synchronized List<Integer> getMyStatusIndices(int state) {
        List<Integer> indices = new ArrayList<>();
        StatusInfo mine = statusCache.getStatus(JidUtils.getMe());
        for (int i = 0; mine != null && i < mine.rowIds.size(); i++) {
            Integer rowState = sendStates.get(mine.rowIds.get(i));
            if (rowState != null && rowState == state) {
                indices.add(i);
            }
        }
        return indices;
    }
}
