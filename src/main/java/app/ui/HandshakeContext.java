package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * State of one handshake that the processors share.
 */
public class HandshakeContext {
    public final HandshakeStats stats = new HandshakeStats();
    public final HandshakeTranscript transcript = new HandshakeTranscript();
    /** Secrets for the Finished messages by name, e.g. the server handshake traffic secret at "server_finished". */
    public final Map<String, Object> finishedMessages = new HashMap<>();
    /** The negotiated suite; null until the server's Hello. */
    public CipherSuite cipherSuite;
}
