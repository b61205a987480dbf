/*
 * Handshake step that checks the server's Finished message. It first confirms the event type and
 * stamps the context's last-update time. It then reads the message from the payload and computes
 * the expected verify data from three inputs: the stored server_finished entry, the transcript
 * digest and the cipher suite. The handshake fails if the expected data and the message differ.
 */
package app.ui;

import javax.net.ssl.SSLException;

public class ServerFinishedHandler extends EventProcessor {

    @Override
    public void handle(final MessageEvent event, final HandshakeContext h, final HandshakeStep step, final int pos) throws HandshakeFailure {
        final ClientHandshakeContext ctx;
        ctx = (ClientHandshakeContext) h;
        // Any other event type fails the handshake with alert code 80 before the timestamp is set.
        if (!(event instanceof ServerFinishedEvent)) {
            throw new HandshakeFailure(
                    "Unexpected event type",
                    event,
                    ctx,
                    step,
                    pos,
                    new TlsAlertException(
                        (byte) 80,
                        new SSLException("Unexpected event")
                    )
            );
        }
        try {
            ctx.stats.lastUpdated = System.currentTimeMillis();
            var msg = TlsUtils.readMessage((byte[]) ((ServerFinishedEvent) event).payload);
            var verifyData = TlsUtils.computeVerifyData((byte[]) ctx.finishedMessages.get("server_finished"), ctx.transcript.digest(), ctx.cipherSuite);

            if (!TlsUtils.matches(verifyData, msg)) {
                throw new HandshakeFailure(
                        "Failed to verify server fin.",
                        event,
                        ctx,
                        step,
                        pos,
                        new TlsAlertException(
                                (byte) 80,
                                new SSLException("Failed to verify server fin.")
                        )
                );
            }
        } catch (TlsAlertException e) {
            // Alerts raised while reading or computing are wrapped along with the event, the step
            // and the position.
            throw new HandshakeFailure("Failed to process finished message.", event, ctx, step, pos, e);
        }
    }
}
