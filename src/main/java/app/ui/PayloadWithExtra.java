/*
 * A pending operation pairing a protocol payload with a PayloadExtra, both final.
 */
package app.ui;

public class PayloadWithExtra extends PendingOperation {
    public final ProtocolPayload payload;
    public final PayloadExtra extra;

    public PayloadWithExtra(ProtocolPayload payload, PayloadExtra extra) {
        this.payload = payload;
        this.extra = extra;
    }
}
