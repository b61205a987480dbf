package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drives the client processors with the RFC 8448 section 3 "Simple 1-RTT Handshake". */
@RunWith(RobolectricTestRunner.class)
public class ClientHandshakeTest {
    private final Map<String, byte[]> trace = new HashMap<>();
    private final ServerHelloHandler hello = new ServerHelloHandler();
    private final ServerFinishedHandler finished = new ServerFinishedHandler();
    private final TranscriptHandler transcript = new TranscriptHandler();
    private ClientHandshakeContext ctx;

    @Before
    public void setUp() throws Exception {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream("/rfc8448-1rtt.hex")))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (!line.startsWith("#")) {
                    String[] kv = line.split(" ");
                    trace.put(kv[0], hex(kv[1]));
                }
            }
        }
        ctx = new ClientHandshakeContext();
    }

    private static byte[] hex(String s) {
        byte[] b = new BigInteger("1" + s, 16).toByteArray();
        return Arrays.copyOfRange(b, 1, b.length);
    }

    /** ClientHello and ServerHello the way the driver feeds them: Hello processor, then transcript. */
    private void throughServerHello(byte[] serverHello) throws HandshakeFailure {
        transcript.handle(new DataEvent(trace.get("client_hello")), ctx, HandshakeStep.START, 0);
        hello.handle(new ServerHelloEvent(serverHello), ctx, HandshakeStep.WAIT_SERVER_HELLO, 1);
        transcript.handle(new ServerHelloEvent(serverHello), ctx, HandshakeStep.WAIT_SERVER_HELLO, 1);
    }

    /** The server's flight up to its Finished, which the Finished processor checks before the transcript takes it. */
    private void throughFinished(byte[] fin) throws HandshakeFailure {
        throughServerHello(trace.get("server_hello"));
        ctx.finishedMessages.put("server_finished", trace.get("server_hs_traffic"));
        transcript.handle(new DataEvent(trace.get("encrypted_extensions")), ctx, HandshakeStep.WAIT_ENCRYPTED_EXTENSIONS, 2);
        transcript.handle(new DataEvent(trace.get("certificate")), ctx, HandshakeStep.WAIT_CERTIFICATE, 3);
        transcript.handle(new DataEvent(trace.get("certificate_verify")), ctx, HandshakeStep.WAIT_CERTIFICATE_VERIFY, 4);
        finished.handle(new ServerFinishedEvent(fin), ctx, HandshakeStep.WAIT_FINISHED, 5);
        transcript.handle(new ServerFinishedEvent(fin), ctx, HandshakeStep.WAIT_FINISHED, 5);
    }

    private static HandshakeFailure failure(String message, int alert, ThrowingRunnable run) {
        HandshakeFailure f = assertThrows(HandshakeFailure.class, run::run);
        assertEquals(message, f.getMessage());
        assertEquals(alert, ((TlsAlertException) f.getCause()).alert);
        return f;
    }

    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void storesTheServerHello() throws Exception {
        throughServerHello(trace.get("server_hello"));

        assertEquals(CipherSuite.TLS_AES_128_GCM_SHA256, ctx.cipherSuite);
        assertEquals(0x0304, ctx.serverVersion);
        assertEquals(0x001d, ctx.keyShareGroup);
        assertArrayEquals(hex("c9828876112095fe66762bdbf7c672e156d6cc253b833df1dd69b1b04e751f0f"), ctx.serverKeyShare);
        assertTrue(ctx.stats.lastUpdated > 0);
    }

    @Test
    public void transcriptHashesWithTheSuiteHashAndKeepsRunning() throws Exception {
        throughServerHello(trace.get("server_hello"));
        byte[] expected = hex("860c06edc07858ee8e78f0e7428c58edd6b43f2ca3e6e95f02ed063cf0e1cad8");
        assertArrayEquals(expected, ctx.transcript.digest());
        assertArrayEquals(expected, ctx.transcript.digest());

        // The same Hello choosing TLS_AES_256_GCM_SHA384 switches the transcript to SHA-384.
        ctx = new ClientHandshakeContext();
        byte[] sha384Hello = trace.get("server_hello").clone();
        sha384Hello[4 + 2 + 32 + 1 + 1] = 0x02;
        throughServerHello(sha384Hello);
        MessageDigest sha384 = MessageDigest.getInstance("SHA-384");
        sha384.update(trace.get("client_hello"));
        assertArrayEquals(sha384.digest(sha384Hello), ctx.transcript.digest());

        failure("Failed to update transcripts.", 50,
                () -> transcript.handle(new DataEvent(Arrays.copyOf(trace.get("certificate"), 9)), ctx, HandshakeStep.WAIT_CERTIFICATE, 3));
    }

    @Test
    public void verifiesTheServerFinished() throws Exception {
        throughFinished(trace.get("server_finished"));
    }

    @Test
    public void rejectsAFinishedWithOneByteChanged() {
        byte[] fin = trace.get("server_finished").clone();
        fin[fin.length - 1] ^= 1;
        failure("Failed to verify server fin.", 80, () -> throughFinished(fin));
    }

    @Test
    public void rejectsAnEventOfTheWrongType() {
        BlobEvent blob = new BlobEvent(trace.get("server_hello"));
        failure("Unexpected event type", 80, () -> hello.handle(blob, ctx, HandshakeStep.WAIT_SERVER_HELLO, 1));
        failure("Unexpected event type", 80, () -> finished.handle(blob, ctx, HandshakeStep.WAIT_FINISHED, 5));
    }

    @Test
    public void rejectsATruncatedHello() {
        // Cut short: the header's length no longer fits, an alert with the reader's message.
        byte[] cut = Arrays.copyOf(trace.get("server_hello"), 60);
        failure("Handshake message length mismatch", 50,
                () -> hello.handle(new ServerHelloEvent(cut), ctx, HandshakeStep.WAIT_SERVER_HELLO, 1));

        // Cut short with the header mended: the body runs out while it is parsed.
        cut[3] = 56;
        HandshakeFailure f = assertThrows(HandshakeFailure.class,
                () -> hello.handle(new ServerHelloEvent(cut), ctx, HandshakeStep.WAIT_SERVER_HELLO, 1));
        assertEquals("Server Hello parse error.", f.getMessage());
    }
}
