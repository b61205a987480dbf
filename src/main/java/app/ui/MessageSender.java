package app.ui;

/**
 * Sends the app's stanzas to the server. One app-wide instance.
 */
public class MessageSender {
    private static final MessageSender INSTANCE = new MessageSender();

    public static MessageSender getInstance() {
        return INSTANCE;
    }
}
