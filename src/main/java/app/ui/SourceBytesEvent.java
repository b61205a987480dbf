/*
 * Message event that passes a SourceBytes value to MessageEvent.
 */
package app.ui;

public class SourceBytesEvent extends MessageEvent {
    public SourceBytesEvent(SourceBytes cv) {
        super(cv);
    }
}
