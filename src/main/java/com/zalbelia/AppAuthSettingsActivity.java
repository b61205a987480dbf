package com.zalbelia;

import android.os.Bundle;
import android.widget.Switch;

import app.ui.AppAuthFingerprintCallback;
import app.ui.BaseActivity;
import app.ui.FingerprintController;
import app.ui.KeyValueStore;

/**
 * The app lock: turning the fingerprint lock on asks for a known finger first.
 */
public class AppAuthSettingsActivity extends BaseActivity {
    /** The settings key of the fingerprint lock. */
    public static final String FINGERPRINT_LOCK = "fingerprint_lock_enabled";

    public FingerprintController fingerprintController;
    public Switch fingerprintSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_auth_settings);
        fingerprintSwitch = findViewById(R.id.fingerprint_switch);
        fingerprintSwitch.setChecked(KeyValueStore.getInstance().getBoolean(FINGERPRINT_LOCK));
        fingerprintSwitch.setOnClickListener(v -> {
            if (!fingerprintSwitch.isChecked()) {
                setFingerprintLockEnabled(false);
                return;
            }
            // The switch stays off until a finger is read and the success animation has run.
            fingerprintSwitch.setChecked(false);
            fingerprintController = new FingerprintController(this, () -> findViewById(R.id.fingerprint_icon)
                    .animate().alpha(1f).setDuration(300).setListener(new AppAuthFingerprintCallback(this)));
            fingerprintController.startListening();
        });
    }

    public void setFingerprintLockEnabled(boolean enabled) {
        KeyValueStore.getInstance().setBoolean(FINGERPRINT_LOCK, enabled);
    }
}
