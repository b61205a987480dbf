/*
 * Message event whose constructor passes a byte array to MessageEvent.
 */
package app.ui;

public class DataEvent extends MessageEvent {
    public DataEvent(byte[] cv) {
        super(cv);
    }
}
