/*
 * Wraps the platform FingerprintManager. startListening opens a new CancellationSignal and asks
 * the platform to authenticate, with this object as the callback. stopListening cancels that
 * signal and drops it. isListening reads the signal, so it is false before the first start and
 * after a stop.
 */
package app.ui;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Listens on the platform fingerprint sensor and runs onSuccess when a known finger is read.
 */
public class FingerprintController extends FingerprintManager.AuthenticationCallback {
    public final FingerprintManager manager;
    public final Runnable onSuccess;
    public CancellationSignal cancellationSignal;

    public FingerprintController(Context context, Runnable onSuccess) {
        this.manager = context.getSystemService(FingerprintManager.class);
        this.onSuccess = onSuccess;
    }

    public void startListening() {
        cancellationSignal = new CancellationSignal();
        // No crypto object, no flags and no handler are passed. Results arrive through the
        // callback methods of this class.
        manager.authenticate(null, cancellationSignal, 0, this, null);
    }

    public boolean isListening() {
        return cancellationSignal != null && !cancellationSignal.isCanceled();
    }

    public void stopListening() {
        cancellationSignal.cancel();
        cancellationSignal = null;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Runs on each success while listening. Failures and errors go to the callback's empty
        // default methods.
        onSuccess.run();
    }
}
