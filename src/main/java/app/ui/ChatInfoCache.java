package app.ui;

/**
 * Cache of the chats' display details. One app-wide instance.
 */
public class ChatInfoCache {
    private static final ChatInfoCache INSTANCE = new ChatInfoCache();

    public static ChatInfoCache getInstance() {
        return INSTANCE;
    }
}
