/*
 * Gives the chat store's chat keys as a new list, copied while holding the store's own lock.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The chats the app holds, by jid.
 */
public class ChatCache {
    public final ChatStore chatStore;

    public ChatCache(ChatStore chatStore) {
        this.chatStore = chatStore;
    }

    public List getChatJids() {
        synchronized (chatStore) {
            return new ArrayList(chatStore.chats.keySet());
        }
    }
}
