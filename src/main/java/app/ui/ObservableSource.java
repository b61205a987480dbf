package app.ui;

import androidx.lifecycle.LiveData;

/**
 * A value that observers can follow; the key type of an ObserverRegistry's sources.
 */
public class ObservableSource extends LiveData {
}
