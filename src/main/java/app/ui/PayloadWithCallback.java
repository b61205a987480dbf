/*
 * A pending operation holding a protocol payload, two byte arrays stored as passed, and a
 * Runnable, all final.
 */
package app.ui;

public class PayloadWithCallback extends PendingOperation {
    public final ProtocolPayload payload;
    public final byte[] bytesA;
    public final byte[] bytesB;
    public final Runnable callback;

    public PayloadWithCallback(ProtocolPayload payload, byte[] bytesA, byte[] bytesB, Runnable callback) {
        this.payload = payload;
        this.bytesA = bytesA;
        this.bytesB = bytesB;
        this.callback = callback;
    }
}
