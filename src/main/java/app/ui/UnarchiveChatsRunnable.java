/*
 * Clears the archived flag of each chat in the list, one store call per chat, using the store
 * reached through the callback's conversations fragment; an empty list changes nothing.
 */
package app.ui;

import java.util.List;

/**
 * Brings the chats back from the archive.
 */
public class UnarchiveChatsRunnable implements Runnable {
    public final ConversationActionCallback callback;
    public final List<ChatKey> chats;

    public UnarchiveChatsRunnable(ConversationActionCallback callback, List<ChatKey> chats) {
        this.callback = callback;
        this.chats = chats;
    }

    @Override
    public void run() {
        for (ChatKey chat : chats) {
            callback.conversationsFragment.chatStateStore.setArchived(chat, false);
        }
    }
}
