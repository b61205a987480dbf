package app.ui;

/**
 * One processor of the client handshake: the driver hands it each message event of the current
 * step, in order.
 */
public abstract class EventProcessor {
    /** Handles one event; {@code pos} is the event's position in the handshake. */
    public abstract void handle(MessageEvent event, HandshakeContext h, HandshakeStep step, int pos) throws HandshakeFailure;
}
