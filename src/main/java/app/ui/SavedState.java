/*
 * Holds the colour picker's colour and stroke width across view state saving. They are written to
 * the parcel after the superclass state, and CREATOR rebuilds the object through the parcel
 * constructor.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/**
 * The colour picker's saved state: the picked colour and stroke width.
 */
public class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    public int color;
    public float strokeWidth;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow writeToParcel's order exactly: the int colour, then the float stroke
        // width.
        color = parcel.readInt();
        strokeWidth = parcel.readFloat();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(color);
        parcel.writeFloat(strokeWidth);
    }
}
