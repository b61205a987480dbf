package app.ui;

/**
 * Ends the handshake: says which event, in which context, step and position, failed and why.
 */
public class HandshakeFailure extends Exception {
    public final MessageEvent event;
    public final HandshakeContext context;
    public final HandshakeStep step;
    public final int pos;

    public HandshakeFailure(String message, MessageEvent event, HandshakeContext context, HandshakeStep step, int pos, Throwable cause) {
        super(message, cause);
        this.event = event;
        this.context = context;
        this.step = step;
        this.pos = pos;
    }
}
