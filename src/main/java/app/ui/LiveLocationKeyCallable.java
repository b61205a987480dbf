/*
 * Builds a message that carries this device's sender key distribution for the group named by jid.
 * It loads the current identity and waits for the Signal manager to be ready. It then creates the
 * distribution from the sender key store and fills a protobuf key distribution field with the
 * group id and the serialized distribution bytes.
 */
package app.ui;

import com.whatsapp.jid.Jid;
import com.zalbelia.jobqueue.job.SendLiveLocationKeyJob;

import java.util.concurrent.Callable;

public final class LiveLocationKeyCallable implements Callable {
    public final SendLiveLocationKeyJob job;
    public final Jid jid;

    public LiveLocationKeyCallable(SendLiveLocationKeyJob sendLiveLocationKeyJob, Jid jid) {
        this.job = sendLiveLocationKeyJob;
        this.jid = jid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        MeManager meManager = job.meManager;
        // This load must come before deviceJid is read below.
        meManager.load();
        DeviceAddress address = JidUtils.toDeviceAddress(meManager.deviceJid);
        // The key id pairs the group's raw jid string with this device's address.
        SenderKeyId senderKeyId = new SenderKeyId(jid.getRawString(), address);
        SignalManager signalManager = job.signalManager;
        // Blocks until the manager is ready, so protocolStore is read only after that.
        signalManager.readyWaiter.await();
        ProtocolStore protocolStore = signalManager.protocolStore;
        // Creates this device's sender key distribution for the group and wraps it in a message.
        DistributionMessage distribution = new SenderKeySessionBuilder(protocolStore.keyStores.senderKeyStore).createDistribution(SignalUtils.toSenderKeyName(senderKeyId));
        KeyPayload payload = new KeyPayload(distribution.serialize());
        MessageBuilder messageBuilder = Message.newBuilder();
        ProtoMessage current = ((Message) messageBuilder.instance).keyDistribution;
        // Starts from the builder's existing keyDistribution, or from the default instance when
        // that field is unset.
        KeyDistributionProtoBuilder distributionBuilder = (KeyDistributionProtoBuilder) (current == null ? KeyDistributionProto.DEFAULT : current).toBuilder();
        distributionBuilder.setGroupId(jid.getRawString());
        byte[] bytes = payload.bytes;
        Preconditions.assertNotNull(bytes);
        ProtoBytes protoBytes = ProtoBytes.copyFrom(bytes, 0, bytes.length);
        // copyOnWrite comes before each direct write to a builder's instance, so that instance can
        // be changed.
        distributionBuilder.copyOnWrite();
        KeyDistributionProto distributionProto = (KeyDistributionProto) distributionBuilder.instance;
        // Bit 2 is set along with distributionBytes; 0x4000 below does the same for
        // keyDistribution on the message.
        distributionProto.bitField |= 2;
        distributionProto.distributionBytes = protoBytes;
        messageBuilder.copyOnWrite();
        Message message = (Message) messageBuilder.instance;
        message.keyDistribution = (KeyDistributionProto) distributionBuilder.build();
        message.bitField |= 0x4000;
        return (Message) messageBuilder.build();
    }
}
