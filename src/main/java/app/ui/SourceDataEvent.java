/*
 * Message event whose constructor hands a SourceBytes value to MessageEvent.
 */
package app.ui;

public class SourceDataEvent extends MessageEvent {
    public SourceDataEvent(SourceBytes cv) {
        super(cv);
    }
}
