/*
 * Static helpers that turn device jids into device addresses and compare jids with the user's own
 * jid, loaded through MeManager.
 */
package app.ui;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

public final class JidUtils {
    private JidUtils() {
    }

    public static DeviceAddress toDeviceAddress(DeviceJid deviceJid) {
        return new DeviceAddress(deviceJid.userJid.user, deviceJid.device);
    }

    /** The user's own jid; null until the device is registered. */
    public static UserJid getMe() {
        MeManager meManager = MeManager.getInstance();
        meManager.ensureLoaded();
        return meManager.me == null ? null : (UserJid) meManager.me.jid;
    }

    /**
     * A null jid is never the user, and while getMe is null every jid compares unequal.
     */
    public static boolean isMe(Jid jid) {
        return jid != null && jid.equals(getMe());
    }
}
