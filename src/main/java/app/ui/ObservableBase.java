/*
 * A LiveData whose setters are made public and which tracks going active and inactive.
 */
package app.ui;

import androidx.lifecycle.LiveData;

/**
 * A settable LiveData that counts its active observers.
 */
public class ObservableBase extends LiveData {
    public int activeCount;

    @Override
    protected void onActive() {
        // LiveData calls this on the zero-to-one change of active observers, and onInactive on the
        // reverse, so the count stays 0 or 1.
        activeCount++;
    }

    @Override
    protected void onInactive() {
        activeCount--;
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
