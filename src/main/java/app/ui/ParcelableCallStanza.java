/*
 * Carries a call id through a parcel; the parcel constructor reads back what writeToParcel writes.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Call data that travels through a parcel; the base carries the call id.
 */
public class ParcelableCallStanza implements Parcelable {
    public final String callId;

    public ParcelableCallStanza(String callId) {
        this.callId = callId;
    }

    public ParcelableCallStanza(ParcelableCallStanza other) {
        this.callId = other.callId;
    }

    /**
     * Reads in the order writeToParcel writes, so subclasses that add fields must keep both orders
     * matched.
     */
    public ParcelableCallStanza(Parcel parcel) {
        this.callId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(callId);
    }
}
