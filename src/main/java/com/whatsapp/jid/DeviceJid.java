/*
 * Builds a device address from a user jid and a device number, with "user:device" as the user
 * part. It travels in a parcel as its raw string, which Jid.get parses back into a DeviceJid.
 */
package com.whatsapp.jid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device of a user, written user:device@server; device 0 is the user's main device.
 */
public class DeviceJid extends Jid implements Parcelable {
    public static final Parcelable.Creator<DeviceJid> CREATOR = new Parcelable.Creator<DeviceJid>() {
        @Override
        public DeviceJid createFromParcel(Parcel parcel) {
            // The cast holds only when the string's user part has ':' and its server is the user
            // server. Any other string ends in an exception here.
            return (DeviceJid) Jid.get(parcel.readString());
        }

        @Override
        public DeviceJid[] newArray(int size) {
            return new DeviceJid[size];
        }
    };

    public final UserJid userJid;
    public final int device;

    public DeviceJid(UserJid userJid, int device) {
        // For example, user "123" with device 2 gives the raw user part "123:2" on the user jid's
        // server.
        super(userJid.user + ":" + device, userJid.server);
        this.userJid = userJid;
        this.device = device;
    }

    public static DeviceJid of(UserJid userJid) {
        return new DeviceJid(userJid, 0);
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getRawString());
    }
}
