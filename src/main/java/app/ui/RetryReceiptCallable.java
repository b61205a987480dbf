/*
 * Collects the registration id bytes, the identity key and the signed prekey from the Signal
 * manager and returns them as a pair.
 */
package app.ui;

import android.util.Pair;

import com.zalbelia.jobqueue.job.SendRetryReceiptJob;

import java.util.concurrent.Callable;

public final class RetryReceiptCallable implements Callable {
    public final SendRetryReceiptJob job;

    public RetryReceiptCallable(SendRetryReceiptJob sendRetryReceiptJob) {
        this.job = sendRetryReceiptJob;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        byte[] registrationId = job.signalManager.getRegistrationIdBytes();
        KeyEntry[] keys = new KeyEntry[2];
        keys[0] = job.signalManager.getIdentityKey();
        SignalManager signalManager = job.signalManager;
        // Only the signed prekey read waits for readiness; the first two values are read before
        // this wait.
        signalManager.readyWaiter.await();
        keys[1] = signalManager.protocolStore.getSignedPreKey();
        return new Pair<>(registrationId, keys);
    }
}
