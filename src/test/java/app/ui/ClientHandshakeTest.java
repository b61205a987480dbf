/*
 * Feeds a recorded TLS handshake trace, loaded from a hex resource, into the client handshake
 * driver one message at a time. It checks the driver's derived state, its transcript hash and the
 * failures it raises. Each test builds its input from named trace entries. A malformed or
 * misordered message must raise a HandshakeFailure whose message, and whose TlsAlertException
 * cause's alert code, match the expected values.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Runs the client handshake driver over the RFC 8448 section 3 "Simple 1-RTT Handshake". */
@RunWith(RobolectricTestRunner.class)
public class ClientHandshakeTest {
    /**
     * The client's Hello followed by the server's messages up to, but not including, Finished.
     * Feeding all of them leaves the driver waiting for the server Finished.
     */
    private static final String[] FLIGHT = {"client_hello", "server_hello", "encrypted_extensions", "certificate", "certificate_verify"};
    /**
     * Filled in setUp from the resource, where each line not starting with # is a name, one space
     * and a hex value.
     */
    private final Map<String, byte[]> trace = new HashMap<>();
    private ClientHandshake driver;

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
        // The driver is built from the trace's client private key, so its key share and shared
        // secret match the recording.
        driver = new ClientHandshake(trace.get("client_private"));
    }

    /**
     * A leading 1 digit keeps leading zero bytes that BigInteger would otherwise drop, and that
     * extra byte is then cut off. For "00ff" the number is 0x100ff, its bytes are 01 00 ff, and
     * the result is 00 ff. An empty string gives an empty array.
     */
    private static byte[] hex(String s) {
        byte[] b = new BigInteger("1" + s, 16).toByteArray();
        return Arrays.copyOfRange(b, 1, b.length);
    }

    /** Hands the driver the trace's messages of these names, in order. */
    private void feed(String... names) throws HandshakeFailure {
        // process returns false while the handshake is still incomplete, so each fed message must
        // leave it unfinished.
        for (String name : names) {
            assertFalse(driver.process(trace.get(name)));
        }
    }

    /**
     * Checks both the failure text and the alert code carried by its cause. It returns the failure
     * so callers can check more, such as its step.
     */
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
    public void derivesTheServerSecretFromTheKeyShares() throws Exception {
        // The public key of the trace's private key is the key share of the trace's ClientHello.
        assertArrayEquals(hex("99381de560e4bd43d23d8e435a7dbafeb3c06e51c13cae4d5413691e529aaf2c"), driver.keyShare);
        feed("client_hello", "server_hello");

        ClientHandshakeContext ctx = driver.ctx;
        assertEquals(CipherSuite.TLS_AES_128_GCM_SHA256, ctx.cipherSuite);
        assertEquals(0x0304, ctx.serverVersion);
        assertEquals(0x001d, ctx.keyShareGroup);
        assertArrayEquals(hex("c9828876112095fe66762bdbf7c672e156d6cc253b833df1dd69b1b04e751f0f"), ctx.serverKeyShare);
        // Only a positive value is checked, since the actual value depends on the clock.
        assertTrue(ctx.stats.lastUpdated > 0);
        // RFC 8448's server handshake traffic secret, where the Finished processor reads it.
        assertArrayEquals(hex("b67b7d690cc16c4e75e54213cb2d37b4e9c912bcded9105d42befd59d391ad38"),
                (byte[]) ctx.finishedMessages.get("server_finished"));
        assertEquals(HandshakeStep.WAIT_ENCRYPTED_EXTENSIONS, driver.step);
    }

    @Test
    public void transcriptHashesWithTheSuiteHashAndKeepsRunning() throws Exception {
        feed("client_hello", "server_hello");
        byte[] expected = hex("860c06edc07858ee8e78f0e7428c58edd6b43f2ca3e6e95f02ed063cf0e1cad8");
        // Digesting twice gives the same value, showing that digest does not reset the running
        // transcript.
        assertArrayEquals(expected, driver.ctx.transcript.digest());
        assertArrayEquals(expected, driver.ctx.transcript.digest());

        // A certificate cut to 9 bytes must fail while the transcripts are updated, with alert 50.
        failure("Failed to update transcripts.", 50,
                () -> driver.process(Arrays.copyOf(trace.get("certificate"), 9)));

        // The same Hello choosing TLS_AES_256_GCM_SHA384 switches the transcript to SHA-384.
        driver = new ClientHandshake(trace.get("client_private"));
        byte[] sha384Hello = trace.get("server_hello").clone();
        // The offset skips the 4-byte message header, the 2-byte version, the 32-byte random and
        // the one-byte session id length. With an empty echoed session id it lands on the low byte
        // of the cipher suite, where 0x02 selects the SHA-384 suite.
        sha384Hello[4 + 2 + 32 + 1 + 1] = 0x02;
        feed("client_hello");
        driver.process(sha384Hello);
        MessageDigest sha384 = MessageDigest.getInstance("SHA-384");
        sha384.update(trace.get("client_hello"));
        // The expected value hashes the client Hello and then the altered server Hello, the order
        // in which the driver records them.
        assertArrayEquals(sha384.digest(sha384Hello), driver.ctx.transcript.digest());
    }

    @Test
    public void acceptsTheServerFlight() throws Exception {
        feed(FLIGHT);
        assertTrue(driver.process(trace.get("server_finished")));
        assertEquals(HandshakeStep.CONNECTED, driver.step);
    }

    @Test
    public void rejectsAFinishedWithOneByteChanged() throws Exception {
        feed(FLIGHT);
        byte[] fin = trace.get("server_finished").clone();
        // Flipping the lowest bit of the last byte must break verification while the driver stays
        // in WAIT_FINISHED.
        fin[fin.length - 1] ^= 1;
        HandshakeFailure f = failure("Failed to verify server fin.", 80, () -> driver.process(fin));
        assertEquals(HandshakeStep.WAIT_FINISHED, f.step);
        assertEquals(HandshakeStep.WAIT_FINISHED, driver.step);
    }

    @Test
    public void rejectsAMessageOutOfOrder() throws Exception {
        feed("client_hello");
        // Here the encrypted extensions arrive before any server Hello. Below, a repeated
        // certificate verify arrives where Finished is expected.
        failure("Unexpected event type", 80, () -> driver.process(trace.get("encrypted_extensions")));

        driver = new ClientHandshake(trace.get("client_private"));
        feed(FLIGHT);
        failure("Unexpected event type", 80, () -> driver.process(trace.get("certificate_verify")));
    }

    @Test
    public void rejectsATruncatedHello() throws Exception {
        feed("client_hello");
        // Cut short: the header's length no longer fits, an alert with the reader's message.
        byte[] cut = Arrays.copyOf(trace.get("server_hello"), 60);
        failure("Handshake message length mismatch", 50, () -> driver.process(cut));

        // Cut short with the header mended: the body runs out while it is parsed.
        cut[3] = 56;
        HandshakeFailure f = assertThrows(HandshakeFailure.class, () -> driver.process(cut));
        assertEquals("Server Hello parse error.", f.getMessage());
    }
}
