/*
 * Forwards a LiveData source's values to one observer, subscribed only between a call to onActive
 * and the next call to onInactive.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Passes a source's values to one observer while its registry is active.
 */
public class ObserverWrapper implements Observer {
    public final LiveData source;
    public final Observer observer;

    public ObserverWrapper(LiveData source, Observer observer) {
        this.source = source;
        this.observer = observer;
    }

    public void onActive() {
        // observeForever delivers the current value at once if one is set; both calls must run on
        // the main thread.
        source.observeForever(this);
    }

    public void onInactive() {
        source.removeObserver(this);
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
