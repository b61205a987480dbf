/*
 * Saves and restores a bottom sheet's state int alongside its superclass state through a Parcel.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/** A bottom sheet's saved state (expanded, collapsed, hidden, ...). */
public class BottomSheetSavedState extends AbsSavedState {
    public final int state;

    public BottomSheetSavedState(Parcelable superState, int state) {
        super(superState);
        this.state = state;
    }

    public BottomSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Read in the same place it is written, right after the super state; changing either order
        // breaks restore.
        state = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(state);
    }

    /**
     * The loader-taking creator lets the framework pass a class loader for the nested super state;
     * the plain form passes null.
     */
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new Parcelable.ClassLoaderCreator<BottomSheetSavedState>() {
        @Override
        public BottomSheetSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new BottomSheetSavedState(source, loader);
        }

        @Override
        public BottomSheetSavedState createFromParcel(Parcel source) {
            return new BottomSheetSavedState(source, null);
        }

        @Override
        public BottomSheetSavedState[] newArray(int size) {
            return new BottomSheetSavedState[size];
        }
    };
}
