package app.ui;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of messages waiting to be sent. One app-wide instance.
 */
public class MessageQueue {
    private static final MessageQueue INSTANCE = new MessageQueue();

    private final LinkedBlockingQueue<Object> outgoing = new LinkedBlockingQueue<>();

    public static MessageQueue getInstance() {
        return INSTANCE;
    }

    public void add(Object message) {
        outgoing.add(message);
    }

    /** The oldest waiting message, taken off the queue, or null when none waits. */
    public Object poll() {
        return outgoing.poll();
    }
}
