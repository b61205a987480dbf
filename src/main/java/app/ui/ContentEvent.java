/*
 * Message event that hands its byte array to the MessageEvent constructor.
 */
package app.ui;

public class ContentEvent extends MessageEvent {
    public ContentEvent(byte[] cv) {
        super(cv);
    }
}
