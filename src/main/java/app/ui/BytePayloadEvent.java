/*
 * Message event that takes a byte payload and passes it to MessageEvent.
 */
package app.ui;

public class BytePayloadEvent extends MessageEvent {

    public BytePayloadEvent(byte[] payload) {
        super(payload);
    }
}
