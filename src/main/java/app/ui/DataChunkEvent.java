/*
 * Message event that passes a byte array of data to MessageEvent.
 */
package app.ui;

public class DataChunkEvent extends MessageEvent {
    public DataChunkEvent(byte[] data) {
        super(data);
    }
}
