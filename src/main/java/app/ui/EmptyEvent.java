/*
 * Payload-less message event; its protected constructor limits creation to the package and
 * subclasses.
 */
package app.ui;

public class EmptyEvent extends MessageEvent {
    protected EmptyEvent() {
        super(null);
    }
}
