package app.ui;

import com.whatsapp.jid.DeviceJid;

public final class JidUtils {
    private JidUtils() {
    }

    public static DeviceAddress toDeviceAddress(DeviceJid deviceJid) {
        return new DeviceAddress(deviceJid.userJid.user, deviceJid.device);
    }
}
