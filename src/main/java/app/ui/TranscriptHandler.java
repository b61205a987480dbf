/*
 * Handshake step that stamps the last-update time and then appends the event's payload bytes to
 * the client's handshake transcript. Unlike the Hello and Finished steps, it checks no event type.
 */
package app.ui;

public class TranscriptHandler extends EventProcessor {
    @Override
    public void handle(
            final MessageEvent event,
            final HandshakeContext h,
            final HandshakeStep step,
            final int pos
    ) throws HandshakeFailure {
        final ClientHandshakeContext ctx;
        ctx = (ClientHandshakeContext) h;
        ctx.stats.lastUpdated = System.currentTimeMillis();
        byte[] tx = (byte[]) event.payload;
        try {
            // Transcript errors are rethrown as HandshakeFailure carrying the event, the step and
            // the position.
            ctx.transcript.update(tx);
        } catch (TlsAlertException e) {
            throw new HandshakeFailure(
                "Failed to update transcripts.",
                event,
                ctx,
                step,
                pos,
                e
            );
        }
    }
}
