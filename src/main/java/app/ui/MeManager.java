package app.ui;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.Jid;

/**
 * This device's own jid, kept in the app's preferences once the device is registered.
 */
public class MeManager {
    private static final String ME_JID = "me_jid";
    private static volatile MeManager instance;

    public DeviceJid deviceJid;
    public MeInfo me;

    public static MeManager getInstance() {
        if (instance == null) {
            synchronized (MeManager.class) {
                if (instance == null) {
                    instance = new MeManager();
                }
            }
        }
        return instance;
    }

    /** Reads this device's jid from the preferences; null until one is saved. */
    public void load() {
        String raw = KeyValueStore.getInstance().sharedPreferences.getString(ME_JID, null);
        deviceJid = raw == null ? null : (DeviceJid) Jid.get(raw);
    }

    public void save(DeviceJid jid) {
        KeyValueStore.getInstance().sharedPreferences.edit().putString(ME_JID, jid.getRawString()).apply();
        deviceJid = jid;
    }

    /** Loads this device's jid if not known yet, and keeps the user's own entry up to date. */
    public void ensureLoaded() {
        if (deviceJid == null) {
            load();
        }
        if (deviceJid == null) {
            me = null;
        } else if (me == null || !me.jid.equals(deviceJid.userJid)) {
            me = new MeInfo(deviceJid.userJid);
        }
    }
}
