/*
 * Message event that passes a byte array to MessageEvent.
 */
package app.ui;

public class BlobEvent extends MessageEvent {
    public BlobEvent(byte[] cv) {
        super(cv);
    }
}
