package app.ui;

import org.whispersystems.libsignal.protocol.SenderKeyDistributionMessage;

/**
 * A sender key distribution message: what a group member needs to read this sender's group
 * messages.
 */
public class DistributionMessage {
    public final SenderKeyDistributionMessage message;

    public DistributionMessage(SenderKeyDistributionMessage message) {
        this.message = message;
    }

    public byte[] serialize() {
        return message.serialize();
    }
}
