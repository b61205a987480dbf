/*
 * Message event that passes raw byte material to MessageEvent.
 */
package app.ui;

public class RawBytesEvent extends MessageEvent {
    public RawBytesEvent(byte[] material) {
        super(material);
    }
}
