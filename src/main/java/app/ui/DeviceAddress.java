package app.ui;

import org.whispersystems.libsignal.SignalProtocolAddress;

/**
 * The address of one device in the protocol stores: the user part of its jid and its device number.
 */
public class DeviceAddress extends SignalProtocolAddress {
    public DeviceAddress(String name, int deviceId) {
        super(name, deviceId);
    }
}
