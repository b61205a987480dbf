package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The app's chats and their state (archived, muted, pinned, unread). Observers hear of each change
 * on the main thread.
 */
public class ChatStore extends ObservableStore {
    private static final ChatStore INSTANCE = new ChatStore();

    public final ChatRecords records = new ChatRecords();
    public final Map<ChatKey, ChatState> chats = new LinkedHashMap<>();

    public static ChatStore getInstance() {
        return INSTANCE;
    }

    /** A message in a chat, which starts the chat if it is new; an incoming one is unread. */
    public void addMessage(ChatKey key, String text, long time, boolean incoming) {
        synchronized (this) {
            ChatState state = chats.computeIfAbsent(key, ChatState::new);
            state.lastMessage = text;
            state.lastMessageTime = time;
            if (incoming) {
                state.unreadCount = Math.max(state.unreadCount, 0) + 1;
            }
        }
        notifyChanged();
    }

    /** The chat's state; a chat not in the store gets a new state that is not kept. */
    public synchronized ChatState getChatState(ChatKey key) {
        ChatState state = chats.get(key);
        return state != null ? state : new ChatState(key);
    }

    public synchronized boolean hasChat(ChatKey key) {
        return chats.containsKey(key);
    }

    public synchronized Set<ChatKey> getPinnedChats() {
        Set<ChatKey> pinned = new HashSet<>();
        for (ChatState state : chats.values()) {
            if (state.pinned) {
                pinned.add(state.key);
            }
        }
        return pinned;
    }

    public boolean isArchived(ChatKey key) {
        return getChatState(key).archived;
    }

    public int getUnreadCount(ChatKey key) {
        return getChatState(key).unreadCount;
    }

    /** The archived or the other chats: pinned first, newest pin first, then newest message first. */
    public synchronized List<ChatState> getChats(boolean archived) {
        List<ChatState> list = new ArrayList<>();
        for (ChatState state : chats.values()) {
            if (state.archived == archived) {
                list.add(state);
            }
        }
        list.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1)
                : a.pinned ? Long.compare(b.pinTime, a.pinTime) : Long.compare(b.lastMessageTime, a.lastMessageTime));
        return list;
    }

    public void setArchived(ChatKey key, boolean archived) {
        update(key, state -> state.archived = archived);
    }

    public void setMuted(ChatKey key, boolean muted) {
        update(key, state -> state.muted = muted);
    }

    public void setPinned(ChatKey key, boolean pinned, long time) {
        update(key, state -> {
            state.pinned = pinned;
            state.pinTime = time;
        });
    }

    public void deleteChat(ChatKey key) {
        synchronized (this) {
            chats.remove(key);
        }
        notifyChanged();
    }

    /** Changes a chat that is in the store and tells the observers. */
    public void update(ChatKey key, Consumer<ChatState> change) {
        synchronized (this) {
            ChatState state = chats.get(key);
            if (state == null) {
                return;
            }
            change.accept(state);
        }
        notifyChanged();
    }
}
