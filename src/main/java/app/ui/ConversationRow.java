package app.ui;

/**
 * One row of the chats list: the chat's state and what is known of its contact or group.
 */
public class ConversationRow {
    public final ChatState state;
    public final ChatInfo info;

    public ConversationRow(ChatState state, ChatInfo info) {
        this.state = state;
        this.info = info;
    }

    public ChatKey getChatKey() {
        return state.key;
    }
}
