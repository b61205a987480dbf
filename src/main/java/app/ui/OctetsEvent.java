/*
 * Message event that passes a byte array to the MessageEvent constructor.
 */
package app.ui;

public class OctetsEvent extends MessageEvent {
    public OctetsEvent(byte[] cv) {
        super(cv);
    }
}
