package app.ui;

/**
 * The app's chats.
 */
public class ChatStore {
    private static ChatStore instance;

    public final ChatRecords records = new ChatRecords();

    public static synchronized ChatStore getInstance() {
        if (instance == null) {
            instance = new ChatStore();
        }
        return instance;
    }
}
