/*
 * A pending operation that bundles a stanza header, an id, a body and an attachment into final
 * fields set once at construction.
 */
package app.ui;

public class CompositeMessageHolder extends PendingOperation {
    public final StanzaHeader header;
    public final String id;
    public final StanzaBody bodyA;
    public final StanzaAttachment bodyB;

    public CompositeMessageHolder(StanzaHeader header, String id, StanzaBody bodyA, StanzaAttachment bodyB) {
        this.header = header;
        this.id = id;
        this.bodyA = bodyA;
        this.bodyB = bodyB;
    }
}
