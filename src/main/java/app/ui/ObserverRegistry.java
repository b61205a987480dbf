/*
 * Links several LiveData sources to one lifecycle. Each source is wrapped with its observer in an
 * ObserverWrapper, stored under the source in insertion order. onActive and onInactive call the
 * superclass first, then pass the change to every wrapper.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.LinkedHashMap;

public class ObserverRegistry extends ObservableBase {
    public LinkedHashMap observers = new LinkedHashMap();

    public ObserverRegistry() {
    }

    public void addSource(LiveData source, Observer observer) {
        ObserverWrapper newWrapper = new ObserverWrapper(source, observer);
        ObserverWrapper existing = (ObserverWrapper) observers.putIfAbsent(source, newWrapper);
        // Adding the same source again with the same observer does nothing; a different observer
        // throws, and the first wrapper is kept.
        if (existing != null && existing.observer != observer) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        // A source added while the registry is active starts right away; otherwise it waits for
        // the next onActive.
        if (activeCount > 0) {
            newWrapper.onActive();
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        for (Object wrapper : observers.values()) {
            ((ObserverWrapper) wrapper).onActive();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        for (Object wrapper : observers.values()) {
            ((ObserverWrapper) wrapper).onInactive();
        }
    }
}
