package app.ui;

/**
 * The app's chats.
 */
public class ChatStore {
    private static final ChatStore INSTANCE = new ChatStore();

    public final ChatRecords records = new ChatRecords();

    public static ChatStore getInstance() {
        return INSTANCE;
    }
}
