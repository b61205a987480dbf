/*
 * Message event built from a byte array given to MessageEvent.
 */
package app.ui;

public class BytesEvent extends MessageEvent {
    public BytesEvent(byte[] cv) {
        super(cv);
    }
}
