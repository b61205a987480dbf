/*
 * Carries the app bar's scroll position through a Parcel, on top of its superclass state.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

/** The app bar's saved scroll position: the child cut by the top edge and how much of it shows. */
public class AppBarSavedState extends AbsSavedState {
    public int childIndex;
    public boolean fullyScrolled;
    public float offsetRatio;

    public AppBarSavedState(Parcelable superState) {
        super(superState);
    }

    public AppBarSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Fields are read in the order writeToParcel writes them: int, float, then byte. The two
        // methods must stay in step.
        childIndex = source.readInt();
        offsetRatio = source.readFloat();
        fullyScrolled = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(childIndex);
        dest.writeFloat(offsetRatio);
        // A boolean goes as one byte, 1 for true and 0 for false; reading treats any nonzero byte
        // as true.
        dest.writeByte((byte) (fullyScrolled ? 1 : 0));
    }

    /**
     * The loader-taking form passes the framework's class loader on for the super state; the plain
     * form uses null.
     */
    public static final Parcelable.Creator<AppBarSavedState> CREATOR = new Parcelable.ClassLoaderCreator<AppBarSavedState>() {
        @Override
        public AppBarSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new AppBarSavedState(source, loader);
        }

        @Override
        public AppBarSavedState createFromParcel(Parcel source) {
            return new AppBarSavedState(source, null);
        }

        @Override
        public AppBarSavedState[] newArray(int size) {
            return new AppBarSavedState[size];
        }
    };
}
