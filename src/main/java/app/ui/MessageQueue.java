package app.ui;

/**
 * The queue of messages waiting to be sent. One app-wide instance.
 */
public class MessageQueue {
    private static final MessageQueue INSTANCE = new MessageQueue();

    public static MessageQueue getInstance() {
        return INSTANCE;
    }
}
