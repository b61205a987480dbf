/*
 * Parcelable creator that rebuilds DoodleSavedState from a parcel and allocates typed arrays of
 * it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class DoodleSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new DoodleSavedState(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new DoodleSavedState[i];
    }
}
