/*
 * Runs the message send jobs from this device and checks that a second SignalManager can read what
 * they queue. Each crypto test saves this device's jid, starts a session from the peer's device-0
 * bundle, runs one job, and takes its output from the MessageQueue singleton. The peer then
 * decrypts that output with its own session cipher. The live-location test goes further and builds
 * a group session on the peer from the sender key that was sent. The retry-receipt test runs its
 * job on another thread and checks that the job waits until keys exist. The last two tests check
 * call stanza fields and a Parcel round trip.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Pair;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.UserJid;
import com.whatsapp.protocol.VoipStanzaChildNode;
import com.zalbelia.jobqueue.job.SendLiveLocationKeyJob;
import com.zalbelia.jobqueue.job.SendPeerMessageJob;
import com.zalbelia.jobqueue.job.SendRetryReceiptJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.whispersystems.libsignal.ecc.Curve;
import org.whispersystems.libsignal.groups.GroupCipher;
import org.whispersystems.libsignal.groups.GroupSessionBuilder;
import org.whispersystems.libsignal.groups.SenderKeyName;
import org.whispersystems.libsignal.protocol.PreKeySignalMessage;
import org.whispersystems.libsignal.protocol.SenderKeyDistributionMessage;
import org.whispersystems.libsignal.protocol.SignalMessage;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The send jobs run by this device (the app's SignalManager, prepared at start) against a peer
 * device whose stores are made through the same classes.
 */
@RunWith(RobolectricTestRunner.class)
public class SendJobsTest {
    /**
     * The app-wide singleton is shared by every test here, so each test uses its own user names
     * and group ids.
     */
    private final SignalManager me = SignalManager.getInstance();

    private static SignalManager newDevice() {
        // Fresh stores give this device no sessions from other tests. Keys are prepared at once so
        // it can hand out a pre-key bundle.
        SignalManager device = new SignalManager(new ProtocolStore(new KeyStore(), new SessionStore()));
        device.prepareKeys();
        return device;
    }

    /** Saves this device's jid and starts a session with the peer's device 0 from its bundle. */
    private DeviceJid startSession(String myName, SignalManager peer, UserJid peerJid) throws Exception {
        DeviceJid myDevice = DeviceJid.of(new UserJid(myName));
        // The saved jid is the sender address the peer later decrypts against in decrypt.
        MeManager.getInstance().save(myDevice);
        // Only this device builds a session from the bundle, so its first message to the peer is a
        // pre-key message.
        me.processBundle(JidUtils.toDeviceAddress(DeviceJid.of(peerJid)), peer.getPreKeyBundle(0));
        return myDevice;
    }

    private static byte[] decrypt(SignalManager receiver, DeviceJid sender, EncryptedMessage message) throws Exception {
        DeviceAddress address = JidUtils.toDeviceAddress(sender);
        // The parser is chosen by message type. A pre-key message carries what the receiver needs
        // to build its side of the session, while later messages parse as plain SignalMessage.
        return message.type == CiphertextTypes.PREKEY_MESSAGE
                ? receiver.protocolStore.sessionCipher(address).decrypt(new PreKeySignalMessage(message.ciphertext))
                : receiver.protocolStore.sessionCipher(address).decrypt(new SignalMessage(message.ciphertext));
    }

    @Test
    public void peerMessageThenUserMessageAreDecryptedByThePeer() throws Exception {
        SignalManager peer = newDevice();
        UserJid peerJid = new UserJid("peer1");
        DeviceJid myDevice = startSession("me1", peer, peerJid);

        new SendPeerMessageJob(me, DeviceJid.of(peerJid), "hello".getBytes(StandardCharsets.UTF_8)).run();
        EncryptedMessage first = (EncryptedMessage) MessageQueue.getInstance().poll();
        // Both messages in this test are expected with version 2, before and after the session is
        // confirmed.
        assertEquals(2, first.version);
        assertEquals(CiphertextTypes.PREKEY_MESSAGE, first.type);
        assertEquals("hello", new String(decrypt(peer, myDevice, first), StandardCharsets.UTF_8));

        // The peer answers, so this device's session is confirmed and later messages are normal ones.
        EncryptionResult reply = peer.encrypt(JidUtils.toDeviceAddress(myDevice), "hi".getBytes(StandardCharsets.UTF_8));
        me.protocolStore.sessionCipher(JidUtils.toDeviceAddress(DeviceJid.of(peerJid))).decrypt(new SignalMessage(reply.ciphertext));

        // The live-location job reuses the confirmed session, so its output is a normal MESSAGE
        // rather than a pre-key one.
        new SendLiveLocationKeyJob(me, MeManager.getInstance(), new GroupJid("g1"), Collections.singletonList(peerJid)).run();
        EncryptedMessage second = (EncryptedMessage) MessageQueue.getInstance().poll();
        assertEquals(2, second.version);
        assertEquals(CiphertextTypes.MESSAGE, second.type);
        // The decrypted bytes parse as a Message whose group id is the full jid: the user part,
        // "@", then the group server.
        Message message = Message.parseFrom(decrypt(peer, myDevice, second));
        assertEquals("g1@" + GroupJid.SERVER, message.keyDistribution.groupId);
        // The queue is empty after one poll, so the job queued exactly one item for its single
        // recipient.
        assertNull(MessageQueue.getInstance().poll());
    }

    @Test
    public void liveLocationKeyLetsThePeerReadGroupMessages() throws Exception {
        SignalManager peer = newDevice();
        UserJid peerJid = new UserJid("peer2");
        DeviceJid myDevice = startSession("me2", peer, peerJid);
        GroupJid group = new GroupJid("family");

        new SendLiveLocationKeyJob(me, MeManager.getInstance(), group, Collections.singletonList(peerJid)).run();
        Message message = Message.parseFrom(decrypt(peer, myDevice, (EncryptedMessage) MessageQueue.getInstance().poll()));
        // Masking with 0x4000 and comparing to 0x4000 checks that this one bit is set in the
        // message's field bits.
        assertEquals(0x4000, message.bitField & 0x4000);
        KeyDistributionProto distribution = message.keyDistribution;
        // The name combines the group id and this device's address. Both sides must use the same
        // name, because the sender key is stored and looked up under it.
        SenderKeyName name = SignalUtils.toSenderKeyName(new SenderKeyId(distribution.groupId, JidUtils.toDeviceAddress(myDevice)));
        new GroupSessionBuilder(peer.protocolStore.keyStores.senderKeyStore)
                .process(name, new SenderKeyDistributionMessage(distribution.distributionBytes.toByteArray()));

        // Encrypting succeeds here because running the job stored this device's sender key under
        // the same name that it sent to the peer.
        byte[] groupMessage = new GroupCipher(me.protocolStore.keyStores.senderKeyStore, name).encrypt("at the park".getBytes(StandardCharsets.UTF_8));
        byte[] read = new GroupCipher(peer.protocolStore.keyStores.senderKeyStore, name).decrypt(groupMessage);
        assertEquals("at the park", new String(read, StandardCharsets.UTF_8));
    }

    @Test
    public void retryReceiptReadsTheSignedPreKeyOnceTheStoreIsReady() throws Exception {
        // prepareKeys is not called, so the store has no signed pre-key yet when the job starts.
        SignalManager device = new SignalManager(new ProtocolStore(new KeyStore(), new SessionStore()));
        Thread job = new Thread(() -> {
            try {
                new SendRetryReceiptJob(device).run();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        job.start();
        // After 300 ms the job is still running and has queued nothing, showing that it waits for
        // the store instead of failing.
        job.join(300);
        assertTrue(job.isAlive());
        assertNull(MessageQueue.getInstance().poll());

        // Preparing the keys lets the waiting job go on; join then waits for it to finish.
        device.prepareKeys();
        job.join();
        Pair<byte[], KeyEntry[]> receipt = (Pair<byte[], KeyEntry[]>) MessageQueue.getInstance().poll();
        int registrationId = device.protocolStore.keyStores.identityKeyStore.getLocalRegistrationId();
        // The first part is four bytes: two zeros, then the registration id big-endian in the low
        // two bytes. For example, an id of 0x1234 gives {0, 0, 0x12, 0x34}.
        assertArrayEquals(new byte[]{0, 0, (byte) (registrationId >> 8), (byte) registrationId}, receipt.first);
        byte[] identity = device.protocolStore.keyStores.identityKeyStore.getIdentityKeyPair().getPublicKey().serialize();
        // Entry 0 carries the identity public key. Entry 1 is the signed pre-key, whose signature
        // must verify against that identity key.
        assertArrayEquals(identity, receipt.second[0].key);
        KeyEntry signedPreKey = receipt.second[1];
        assertEquals(ProtocolStore.SIGNED_PRE_KEY_ID, signedPreKey.id);
        assertTrue(Curve.verifySignature(Curve.decodePoint(identity, 0), signedPreKey.key, signedPreKey.signature));
    }

    @Test
    public void callStanzaKeepsItsDeviceJidAndFlag() {
        UserJid user = new UserJid("caller");
        DeviceJid device = new DeviceJid(user, 3);
        // The final true is the flag value under test; the other arguments only need to be valid.
        VoipDeviceStanza stanza = new VoipDeviceStanza("call-1", user, "offer", new VoipStanzaChildNode("offer"),
                device, "Caller", "token", 1000L, 30L, true);
        assertEquals(device, stanza.getDeviceJid());
        assertTrue(stanza.flag);
        // The flag is read again through the CallStanza type, so it holds when the stanza is seen
        // as that type too.
        assertTrue(((CallStanza) stanza).flag);
    }

    @Test
    public void callDataSurvivesAParcel() {
        DeviceJid device = new DeviceJid(new UserJid("caller"), 2);
        DeviceParcelable data = new DeviceParcelable(new ParcelableCallStanza("call-2"), device, "missed", 2000L, 1000L);
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // The position is rewound to 0 so reading starts at the first value written.
        parcel.setDataPosition(0);
        DeviceParcelable back = (DeviceParcelable) DeviceParcelable.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the object has been fully read back from it.
        parcel.recycle();
        assertEquals("call-2", back.callId);
        assertEquals(device, back.deviceJid);
        assertEquals("missed", back.text);
        assertEquals(2000L, back.endTime);
        assertEquals(1000L, back.startTime);
    }
}
