package app.ui;

/**
 * Progress figures of one handshake.
 */
public class HandshakeStats {
    /** When a processor last handled a message, in epoch milliseconds. */
    public long lastUpdated;
}
