/*
 * Returns a new list of the chat store's jid keys, copied while holding the store's lock, so later
 * changes to the store don't show in it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats that had messages, by jid.
 */
public class RecentChats {
    public final ChatStore chatStore;

    public RecentChats(ChatStore chatStore) {
        this.chatStore = chatStore;
    }

    public List getRecentJids() {
        synchronized (chatStore) {
            return new ArrayList(chatStore.chats.keySet());
        }
    }
}
