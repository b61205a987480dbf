package app.ui;

/**
 * One chat in the chat store: its last message and what the user set on it.
 */
public class ChatState {
    public final ChatKey key;
    public String lastMessage;
    public long lastMessageTime;
    /** Messages not read yet; -1 when the user marked the chat unread. */
    public int unreadCount;
    public boolean archived;
    public boolean muted;
    public boolean pinned;
    public long pinTime;

    public ChatState(ChatKey key) {
        this.key = key;
    }

    public boolean isMuted() {
        return muted;
    }
}
