package app.ui;

/**
 * Whether the multi-device banner is held back, kept in the banner preferences.
 */
public class MultiDeviceState {
    public final KeyValueStore prefs;

    public MultiDeviceState(KeyValueStore prefs) {
        this.prefs = prefs;
    }

    public boolean isSuppressed() {
        return prefs.sharedPreferences.getBoolean("md_banner_suppressed", false);
    }
}
