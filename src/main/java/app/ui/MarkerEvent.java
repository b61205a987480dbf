/*
 * Payload-less message event; the protected constructor lets only the package and subclasses
 * create it.
 */
package app.ui;

public class MarkerEvent extends MessageEvent {
    protected MarkerEvent() {
        super(null);
    }
}
