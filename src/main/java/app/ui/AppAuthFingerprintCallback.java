/*
 * When the fingerprint success animation ends, this stops the settings activity's fingerprint
 * controller if it is still listening. It then ticks the fingerprint switch and turns the
 * fingerprint lock on.
 */
package app.ui;

import com.whatsapp.util.Log;
import com.zalbelia.AppAuthSettingsActivity;

public class AppAuthFingerprintCallback extends AnimationEndListener {
    public final AppAuthSettingsActivity activity;

    public AppAuthFingerprintCallback(AppAuthSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFingerprintSuccessAnimationEnd() {
        Log.i("AppAuthSettingsActivity/fingerprint-success-animation-end");
        FingerprintController controller = this.activity.fingerprintController;

        // The controller may be null or already stopped, and stopping is skipped in either case.
        if (controller != null && controller.isListening()) {
            this.activity.fingerprintController.stopListening();
        }

        this.activity.fingerprintSwitch.setChecked(true);
        this.activity.setFingerprintLockEnabled(true);
    }
}
