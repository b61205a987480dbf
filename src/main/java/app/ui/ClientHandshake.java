package app.ui;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Drives the client side of a TLS 1.3 handshake (RFC 8446): keeps the client's x25519 key share,
 * hands each handshake message to the processors of the current step and, after the server's
 * Hello, derives the server handshake traffic secret that the Finished processor checks with.
 */
public class ClientHandshake {
    /** DER headers of an X25519 public (X.509) and private (PKCS #8) key, RFC 8410; the raw 32 bytes follow. */
    private static final byte[] PUBLIC_DER = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00};
    private static final byte[] PRIVATE_DER = {0x30, 0x2e, 0x02, 0x01, 0x00, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x04, 0x22, 0x04, 0x20};

    public final ClientHandshakeContext ctx = new ClientHandshakeContext();
    public HandshakeStep step = HandshakeStep.START;
    /** The client's x25519 public key, as the ClientHello's key_share carries it. */
    public final byte[] keyShare;
    private final PrivateKey privateKey;
    private final EventProcessor hello = new ServerHelloHandler();
    private final EventProcessor finished = new ServerFinishedHandler();
    private final EventProcessor transcript = new TranscriptHandler();
    private int pos;

    /** {@code privateKey}: the 32-byte x25519 private key, for a fresh handshake 32 random bytes (RFC 7748 section 6.1). */
    public ClientHandshake(byte[] privateKey) throws GeneralSecurityException {
        KeyFactory keys = KeyFactory.getInstance("XDH");
        this.privateKey = keys.generatePrivate(new PKCS8EncodedKeySpec(der(PRIVATE_DER, privateKey)));
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        keyShare = agree(basePoint);
    }

    /**
     * Takes the handshake messages in order: the ClientHello as sent, then the server's as the record
     * layer hands them on. Returns true once the server's Finished is verified.
     */
    public boolean process(byte[] message) throws HandshakeFailure {
        int type = message.length > 0 ? message[0] : -1;
        MessageEvent event = type == 2 ? new ServerHelloEvent(message) : type == 20 ? new ServerFinishedEvent(message) : new DataEvent(message);
        if (step == HandshakeStep.WAIT_SERVER_HELLO) {
            hello.handle(event, ctx, step, pos);
        } else if (step == HandshakeStep.WAIT_FINISHED) {
            finished.handle(event, ctx, step, pos);
        }
        transcript.handle(event, ctx, step, pos);
        if (step == HandshakeStep.WAIT_SERVER_HELLO) {
            deriveServerSecret(event);
        }
        pos++;
        step = switch (step) {
            case START -> HandshakeStep.WAIT_SERVER_HELLO;
            case WAIT_SERVER_HELLO -> HandshakeStep.WAIT_ENCRYPTED_EXTENSIONS;
            case WAIT_ENCRYPTED_EXTENSIONS -> HandshakeStep.WAIT_CERTIFICATE;
            case WAIT_CERTIFICATE -> HandshakeStep.WAIT_CERTIFICATE_VERIFY;
            case WAIT_CERTIFICATE_VERIFY -> HandshakeStep.WAIT_FINISHED;
            default -> HandshakeStep.CONNECTED;
        };
        return step == HandshakeStep.CONNECTED;
    }

    /** The key schedule of RFC 8446 section 7.1 up to the server handshake traffic secret. */
    private void deriveServerSecret(MessageEvent event) throws HandshakeFailure {
        try {
            byte[] shared = agree(ctx.serverKeyShare);
            Mac mac = Mac.getInstance(ctx.cipherSuite.hmac);
            byte[] zeros = new byte[mac.getMacLength()];
            byte[] early = extract(mac, zeros, zeros);
            byte[] emptyHash = MessageDigest.getInstance(ctx.cipherSuite.digest).digest();
            byte[] handshakeSecret = extract(mac, TlsUtils.expandLabel(mac, early, "derived", emptyHash, zeros.length), shared);
            ctx.finishedMessages.put("server_finished",
                    TlsUtils.expandLabel(mac, handshakeSecret, "s hs traffic", ctx.transcript.digest(), zeros.length));
        } catch (GeneralSecurityException e) {
            throw new HandshakeFailure("Failed to derive handshake secret.", event, ctx, step, pos, new TlsAlertException((byte) 80, e));
        } catch (TlsAlertException e) {
            throw new HandshakeFailure("Failed to derive handshake secret.", event, ctx, step, pos, e);
        }
    }

    /** x25519 of the client's private key and a raw public key. */
    private byte[] agree(byte[] publicKey) throws GeneralSecurityException {
        Key peer = KeyFactory.getInstance("XDH").generatePublic(new X509EncodedKeySpec(der(PUBLIC_DER, publicKey)));
        KeyAgreement agreement = KeyAgreement.getInstance("XDH");
        agreement.init(privateKey);
        agreement.doPhase(peer, true);
        return agreement.generateSecret();
    }

    /** HKDF-Extract (RFC 5869 section 2.2). */
    private static byte[] extract(Mac mac, byte[] salt, byte[] ikm) throws GeneralSecurityException {
        mac.init(new SecretKeySpec(salt, mac.getAlgorithm()));
        return mac.doFinal(ikm);
    }

    private static byte[] der(byte[] header, byte[] raw) {
        return ByteBuffer.allocate(header.length + raw.length).put(header).put(raw).array();
    }
}
