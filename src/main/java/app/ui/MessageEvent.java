package app.ui;

/**
 * A handshake message handed to the event processors; the payload's type depends on the subclass.
 */
public abstract class MessageEvent {
    public final Object payload;

    public MessageEvent(Object payload) {
        this.payload = payload;
    }
}
