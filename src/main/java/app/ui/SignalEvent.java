/*
 * Message event with no payload that anyone may create.
 */
package app.ui;

public class SignalEvent extends MessageEvent {
    public SignalEvent() {
        super(null);
    }
}
