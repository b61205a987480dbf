/*
 * A call stanza that can be written to and rebuilt from a Parcel, adding a device jid, a text and
 * two times to the base fields. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: base fields, device jid, text, end time, then start time; changing
 * one side alone corrupts the round trip.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.whatsapp.jid.DeviceJid;

public class DeviceParcelable extends ParcelableCallStanza {
    public static final Parcelable.Creator CREATOR = new DeviceParcelableCreator();
    public long endTime;
    public DeviceJid deviceJid;
    public String text;
    public long startTime;

    public DeviceParcelable(ParcelableCallStanza base, DeviceJid deviceJid, String text, long endTime, long startTime) {
        super(base);
        this.deviceJid = deviceJid;
        this.text = text;
        this.endTime = endTime;
        this.startTime = startTime;
    }

    public DeviceParcelable(Parcel parcel) {
        super(parcel);
        // The DeviceJid class loader is needed so the Parcel can recreate that Parcelable type; a
        // jid written as null reads back as null.
        this.deviceJid = (DeviceJid) parcel.readParcelable(DeviceJid.class.getClassLoader());
        String text = parcel.readString();
        Preconditions.checkNotNull(text);
        this.text = text;
        this.endTime = parcel.readLong();
        this.startTime = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeParcelable(this.deviceJid, flags);
        parcel.writeString(this.text);
        parcel.writeLong(this.endTime);
        parcel.writeLong(this.startTime);
    }
}
