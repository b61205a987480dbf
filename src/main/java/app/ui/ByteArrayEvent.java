/*
 * Message event carrying a byte array handed to the MessageEvent constructor.
 */
package app.ui;

public class ByteArrayEvent extends MessageEvent {
    public ByteArrayEvent(byte[] cv) {
        super(cv);
    }
}
