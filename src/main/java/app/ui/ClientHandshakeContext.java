package app.ui;

/**
 * The client's handshake state, with what the server's Hello told it.
 */
public class ClientHandshakeContext extends HandshakeContext {
    /** The version from supported_versions (0x0304). */
    public int serverVersion;
    public byte[] serverRandom;
    public byte[] sessionId;
    /** The named group of the server's key share (0x001d = x25519) and its public key. */
    public int keyShareGroup;
    public byte[] serverKeyShare;
}
