/*
 * Message event that passes its byte array straight to MessageEvent.
 */
package app.ui;

public class ByteBlockEvent extends MessageEvent {
    public ByteBlockEvent(byte[] cv) {
        super(cv);
    }
}
