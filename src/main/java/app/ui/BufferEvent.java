/*
 * Message event whose only data is the byte array it passes up.
 */
package app.ui;

public class BufferEvent extends MessageEvent {
    public BufferEvent(byte[] cv) {
        super(cv);
    }
}
