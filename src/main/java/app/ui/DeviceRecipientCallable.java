/*
 * Encrypts one protobuf message for a user's device with the job's Signal manager and returns the
 * result as an EncryptedMessage.
 */
package app.ui;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.UserJid;
import com.zalbelia.jobqueue.job.SendLiveLocationKeyJob;

import java.util.concurrent.Callable;

public final class DeviceRecipientCallable implements Callable {
    public final SendLiveLocationKeyJob job;
    public final UserJid userJid;
    public final Message message;

    public DeviceRecipientCallable(SendLiveLocationKeyJob sendLiveLocationKeyJob, UserJid userJid, Message message) {
        this.job = sendLiveLocationKeyJob;
        this.userJid = userJid;
        this.message = message;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SerializableMessage serializable = message;
        // The device address comes from a device jid built from the user jid.
        DeviceAddress address = JidUtils.toDeviceAddress(DeviceJid.of(userJid));
        EncryptionResult result = job.signalManager.encrypt(address, serializable.toByteArray());
        // The ciphertext type is mapped from the Signal result type, and 2 is passed as the first
        // argument.
        return new EncryptedMessage(2, CiphertextTypes.fromSignalType(result.type), result.ciphertext);
    }
}
