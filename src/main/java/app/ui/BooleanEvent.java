/*
 * Message event that passes a boxed Boolean, possibly null, to MessageEvent.
 */
package app.ui;

public class BooleanEvent extends MessageEvent {

    public BooleanEvent(Boolean b) {
        super(b);
    }
}
