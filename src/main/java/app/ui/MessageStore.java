package app.ui;

/**
 * The app's store of messages. One app-wide instance.
 */
public class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }
}
