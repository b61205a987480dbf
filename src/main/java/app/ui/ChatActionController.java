/*
 * Pins and unpins single chats through the given chat store.
 */
package app.ui;

import android.content.Context;

/**
 * Changes made to single chats from the chats list.
 */
public class ChatActionController {
    public final Context context;
    public final ChatStore chatStore;
    public final MessageStore messageStore;

    public ChatActionController(Context context, ChatStore chatStore, MessageStore messageStore) {
        this.context = context;
        this.chatStore = chatStore;
        this.messageStore = messageStore;
    }

    /**
     * The time sets the pin order: in the store's chat lists, pinned chats come newest pin first.
     */
    public void pinChat(ChatKey key, long time) {
        chatStore.setPinned(key, true, time);
    }

    public void unpinChat(ChatKey key) {
        // Unpinning also resets the pin time to 0. Keys the store does not hold are ignored by its
        // update.
        chatStore.setPinned(key, false, 0);
    }
}
