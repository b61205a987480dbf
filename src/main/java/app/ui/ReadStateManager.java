package app.ui;

import android.content.Context;

/**
 * Marks chats of the chat store read, or unread by the user's choice.
 */
public class ReadStateManager {
    public final ChatStore chatStore;

    public ReadStateManager(ChatStore chatStore) {
        this.chatStore = chatStore;
    }

    public void markRead(Context context, ChatKey key, boolean notify) {
        chatStore.update(key, state -> state.unreadCount = 0);
    }

    /** A chat with unread messages keeps its count; another is marked with -1. */
    public void markUnread(ChatKey key, boolean notify) {
        chatStore.update(key, state -> state.unreadCount = state.unreadCount > 0 ? state.unreadCount : -1);
    }
}
