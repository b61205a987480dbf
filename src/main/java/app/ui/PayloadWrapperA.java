/*
 * A pending operation that only carries one final protocol payload.
 */
package app.ui;

public class PayloadWrapperA extends PendingOperation {
    public final ProtocolPayload payload;

    public PayloadWrapperA(ProtocolPayload payload) {
        this.payload = payload;
    }
}
