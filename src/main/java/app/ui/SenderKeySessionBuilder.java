package app.ui;

import org.whispersystems.libsignal.groups.GroupSessionBuilder;
import org.whispersystems.libsignal.groups.SenderKeyName;
import org.whispersystems.libsignal.groups.state.SenderKeyStore;

/**
 * Makes this device's sender key for a group, kept in the sender key store.
 */
public class SenderKeySessionBuilder extends GroupSessionBuilder {
    public SenderKeySessionBuilder(SenderKeyStore senderKeyStore) {
        super(senderKeyStore);
    }

    public DistributionMessage createDistribution(SenderKeyName name) {
        return new DistributionMessage(create(name));
    }
}
