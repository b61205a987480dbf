package app.ui;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLException;

/**
 * Running hash of the handshake messages (RFC 8446 section 4.4.1). The hash is the negotiated
 * suite's, so messages are buffered until the server's Hello names it.
 */
public class HandshakeTranscript {
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private MessageDigest hash;

    /** Adds one whole handshake message, header included. */
    public void update(byte[] message) throws TlsAlertException {
        TlsUtils.readMessage(message);
        if (hash == null) {
            pending.write(message, 0, message.length);
        } else {
            hash.update(message);
        }
    }

    /** Picks the suite's hash and feeds it the messages buffered so far. */
    public void start(CipherSuite suite) throws TlsAlertException {
        try {
            hash = MessageDigest.getInstance(suite.digest);
        } catch (NoSuchAlgorithmException e) {
            throw new TlsAlertException((byte) 80, e);
        }
        hash.update(pending.toByteArray());
        pending.reset();
    }

    /** The hash of the messages so far; the running hash goes on (it is digested on a copy). */
    public byte[] digest() throws TlsAlertException {
        try {
            if (hash == null) {
                throw new SSLException("No transcript hash before the server's Hello");
            }
            return ((MessageDigest) hash.clone()).digest();
        } catch (SSLException | CloneNotSupportedException e) {
            throw new TlsAlertException((byte) 80, e);
        }
    }
}
