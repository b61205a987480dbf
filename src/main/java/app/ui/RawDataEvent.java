/*
 * Message event whose constructor hands a byte array to MessageEvent.
 */
package app.ui;

public class RawDataEvent extends MessageEvent {
    public RawDataEvent(byte[] cv) {
        super(cv);
    }
}
