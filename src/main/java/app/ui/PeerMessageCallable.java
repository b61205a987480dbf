/*
 * Encrypts raw payload bytes for a single device with the peer message job's Signal manager and
 * returns an EncryptedMessage.
 */
package app.ui;

import com.whatsapp.jid.DeviceJid;
import com.zalbelia.jobqueue.job.SendPeerMessageJob;

import java.util.concurrent.Callable;

public final class PeerMessageCallable implements Callable {
    public final SendPeerMessageJob job;
    public final DeviceJid deviceJid;
    public final byte[] payload;

    public PeerMessageCallable(SendPeerMessageJob sendPeerMessageJob, DeviceJid deviceJid, byte[] bArr) {
        this.job = sendPeerMessageJob;
        this.deviceJid = deviceJid;
        this.payload = bArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        DeviceAddress address = JidUtils.toDeviceAddress(deviceJid);
        // Unlike DeviceRecipientCallable, this encrypts the payload as given, with no protobuf
        // serialization.
        EncryptionResult result = job.signalManager.encrypt(address, payload);
        // The type mapping and the leading 2 match DeviceRecipientCallable.
        return new EncryptedMessage(2, CiphertextTypes.fromSignalType(result.type), result.ciphertext);
    }
}
