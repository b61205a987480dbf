package app.ui;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLException;

/**
 * TLS 1.3 handshake message reading and Finished computation for the client's processors.
 */
public final class TlsUtils {
    /** HandshakeType values of RFC 8446 section 4. */
    private static final Set<Integer> HANDSHAKE_TYPES = Set.of(1, 2, 4, 5, 8, 11, 13, 15, 20, 24, 254);
    private static final int SUPPORTED_VERSIONS = 43;
    private static final int KEY_SHARE = 51;

    private TlsUtils() {
    }

    /** Checks a handshake message's 4-byte header (known type, 24-bit length) and returns its body. */
    public static byte[] readMessage(byte[] message) throws TlsAlertException {
        if (message.length < 4 || !HANDSHAKE_TYPES.contains(message[0] & 0xff)) {
            throw alert(10, "Not a handshake message");
        }
        int length = (message[1] & 0xff) << 16 | (message[2] & 0xff) << 8 | message[3] & 0xff;
        if (length != message.length - 4) {
            throw alert(50, "Handshake message length mismatch");
        }
        return Arrays.copyOfRange(message, 4, message.length);
    }

    /**
     * Reads a ServerHello body (RFC 8446 section 4.1.3) into the context and starts the transcript
     * hash of its suite. A HelloRetryRequest ({@code helloRetry}) has the same form, but its
     * key_share names only the group. Short fields throw BufferUnderflowException.
     */
    public static void parseServerHello(byte[] body, boolean helloRetry, ClientHandshakeContext ctx) throws TlsAlertException {
        ByteBuffer in = ByteBuffer.wrap(body);
        if (in.getShort() != 0x0303) {
            throw alert(70, "Unexpected legacy version");
        }
        byte[] random = take(in, 32);
        byte[] sessionId = take(in, in.get() & 0xff);
        CipherSuite suite = CipherSuite.forCode(in.getShort() & 0xffff);
        if (suite == null) {
            throw alert(47, "Unsupported cipher suite");
        }
        if (in.get() != 0) {
            throw alert(47, "Compression is not supported");
        }
        ByteBuffer extensions = ByteBuffer.wrap(take(in, in.getShort() & 0xffff));
        int version = 0;
        while (extensions.hasRemaining()) {
            int type = extensions.getShort() & 0xffff;
            ByteBuffer data = ByteBuffer.wrap(take(extensions, extensions.getShort() & 0xffff));
            if (type == SUPPORTED_VERSIONS) {
                version = data.getShort() & 0xffff;
            } else if (type == KEY_SHARE) {
                ctx.keyShareGroup = data.getShort() & 0xffff;
                if (!helloRetry) {
                    ctx.serverKeyShare = take(data, data.getShort() & 0xffff);
                }
            }
        }
        if (version != 0x0304) {
            throw alert(70, "Server did not select TLS 1.3");
        }
        ctx.serverVersion = version;
        ctx.serverRandom = random;
        ctx.sessionId = sessionId;
        ctx.cipherSuite = suite;
        ctx.transcript.start(suite);
    }

    /**
     * The Finished verify_data (RFC 8446 section 4.4.4): HMAC over the transcript hash, keyed with
     * HKDF-Expand-Label(secret, "finished", "", Hash.length).
     */
    public static byte[] computeVerifyData(byte[] secret, byte[] transcriptHash, CipherSuite suite) throws TlsAlertException {
        try {
            Mac mac = Mac.getInstance(suite.hmac);
            byte[] finishedKey = expandLabel(mac, secret, "finished", new byte[0], mac.getMacLength());
            mac.init(new SecretKeySpec(finishedKey, suite.hmac));
            return mac.doFinal(transcriptHash);
        } catch (GeneralSecurityException e) {
            throw new TlsAlertException((byte) 80, e);
        }
    }

    /** Compares in constant time, so a mismatch does not tell where it is. */
    public static boolean matches(byte[] expected, byte[] actual) {
        return MessageDigest.isEqual(expected, actual);
    }

    /** HKDF-Expand (RFC 5869 section 2.3) with TLS 1.3's HkdfLabel as info (RFC 8446 section 7.1). */
    static byte[] expandLabel(Mac mac, byte[] secret, String label, byte[] context, int length) throws GeneralSecurityException {
        byte[] fullLabel = ("tls13 " + label).getBytes(StandardCharsets.US_ASCII);
        ByteBuffer info = ByteBuffer.allocate(4 + fullLabel.length + context.length);
        info.putShort((short) length).put((byte) fullLabel.length).put(fullLabel).put((byte) context.length).put(context);
        mac.init(new SecretKeySpec(secret, mac.getAlgorithm()));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        for (int i = 1, done = 0; done < length; i++, done += block.length) {
            mac.update(block);
            mac.update(info.array());
            mac.update((byte) i);
            block = mac.doFinal();
            System.arraycopy(block, 0, out, done, Math.min(block.length, length - done));
        }
        return out;
    }

    private static byte[] take(ByteBuffer in, int n) {
        byte[] bytes = new byte[n];
        in.get(bytes);
        return bytes;
    }

    private static TlsAlertException alert(int code, String message) {
        return new TlsAlertException((byte) code, new SSLException(message));
    }
}
