/*
 * A pending operation whose single final field is a protocol payload.
 */
package app.ui;

public class PayloadWrapperB extends PendingOperation {
    public final ProtocolPayload payload;

    public PayloadWrapperB(ProtocolPayload payload) {
        this.payload = payload;
    }
}
