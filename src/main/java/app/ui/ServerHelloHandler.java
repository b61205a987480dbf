/*
 * Handshake step that first checks the event type and stamps the last-update time. It then parses
 * the server's Hello message into the client handshake context.
 */
package app.ui;

import javax.net.ssl.SSLException;

public class ServerHelloHandler extends EventProcessor {

    @Override
    public void handle(final MessageEvent event, final HandshakeContext h, final HandshakeStep step, final int pos) throws HandshakeFailure {
        final ClientHandshakeContext ctx;
        ctx = (ClientHandshakeContext) h;
        if (!(event instanceof ServerHelloEvent)) {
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
            var msg = TlsUtils.readMessage((byte[]) ((ServerHelloEvent) event).payload);
            TlsUtils.parseServerHello(
                    msg,
                    false,
                    ctx
            );
        } catch (TlsAlertException e) {
            // Alert failures reuse the message of their inner exception as the failure text.
            throw new HandshakeFailure(e.ex.getMessage(), event, ctx, step, pos, e);
        } catch (RuntimeException e) {
            // Any other runtime error while reading or parsing also becomes a HandshakeFailure, so
            // malformed input does not escape as an unchecked exception.
            throw new HandshakeFailure("Server Hello parse error.", event, ctx, step, pos, e);
        }
    }
}
