package app.ui;

import android.database.DataSetObservable;

/** Tells the media lists that the selection changed. */
public class MediaLoader {
    public final DataSetObservable observers = new DataSetObservable();
}
