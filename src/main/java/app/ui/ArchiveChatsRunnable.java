/*
 * Walks the chats in list order and marks each one archived in the fragment's chat state store. A
 * chat is also unpinned when it is in the pinned set given at construction.
 */
package app.ui;

import java.util.List;
import java.util.Set;

/**
 * Archives the chats; those pinned at the time lose their pin.
 */
public class ArchiveChatsRunnable implements Runnable {
    public final ConversationActionCallback callback;
    public final List<ChatKey> chats;
    public final Set<ChatKey> pinnedChats;

    public ArchiveChatsRunnable(ConversationActionCallback callback, List<ChatKey> chats, Set<ChatKey> pinnedChats) {
        this.callback = callback;
        this.chats = chats;
        this.pinnedChats = pinnedChats;
    }

    @Override
    public void run() {
        for (ChatKey chat : chats) {
            callback.conversationsFragment.chatStateStore.setArchived(chat, true);
            // The set is not updated here, so a chat listed twice is unpinned twice.
            if (pinnedChats.contains(chat)) {
                callback.conversationsFragment.chatActionController.unpinChat(chat);
            }
        }
    }
}
