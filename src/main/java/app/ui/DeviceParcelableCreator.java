/*
 * Lets Android rebuild DeviceParcelable objects from a parcel and make typed arrays of them while
 * unparcelling.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceParcelableCreator implements Parcelable.Creator<DeviceParcelable> {
    @Override
    public DeviceParcelable createFromParcel(Parcel parcel) {
        return new DeviceParcelable(parcel);
    }

    @Override
    public DeviceParcelable[] newArray(int size) {
        return new DeviceParcelable[size];
    }
}
