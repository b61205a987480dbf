package app.ui;

/**
 * The app's store of chats. One app-wide instance.
 */
public class ChatStore {
    private static final ChatStore INSTANCE = new ChatStore();

    public static ChatStore getInstance() {
        return INSTANCE;
    }
}
