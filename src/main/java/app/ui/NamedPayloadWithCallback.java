/*
 * A pending operation holding a protocol payload, a name, two byte arrays and a Runnable, all
 * final; the arrays are stored as passed, not copied.
 */
package app.ui;

public class NamedPayloadWithCallback extends PendingOperation {
    public final ProtocolPayload payload;
    public final String name;
    public final byte[] bytesA;
    public final byte[] bytesB;
    public final Runnable callback;

    public NamedPayloadWithCallback(ProtocolPayload payload, String name, byte[] bytesA, byte[] bytesB, Runnable callback) {
        this.payload = payload;
        this.name = name;
        this.bytesA = bytesA;
        this.bytesB = bytesB;
        this.callback = callback;
    }
}
