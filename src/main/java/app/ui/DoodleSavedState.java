/*
 * Saved view state that adds a doodle label, a caption, an active flag and a default text size to
 * the superclass state. The parcel constructor reads these in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class DoodleSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR = new DoodleSavedStateCreator();
    public final String caption;
    public final boolean isActive;
    public final String label;
    public final float textSize;

    public DoodleSavedState(Parcel parcel) {
        super(parcel);
        this.label = parcel.readString();
        this.caption = parcel.readString();
        // The boolean travels as int 1 or 0; any value other than 1 reads back as false.
        this.isActive = parcel.readInt() == 1;
        this.textSize = parcel.readFloat();
    }

    public DoodleSavedState(Parcelable parcelable, String doodleLabel, String doodleCaption, boolean currentMediaActive, float defaultDoodleTextSize) {
        super(parcelable);
        this.label = doodleLabel;
        this.caption = doodleCaption;
        this.isActive = currentMediaActive;
        this.textSize = defaultDoodleTextSize;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.label);
        parcel.writeString(this.caption);
        parcel.writeInt(this.isActive ? 1 : 0);
        parcel.writeFloat(this.textSize);
    }
}
