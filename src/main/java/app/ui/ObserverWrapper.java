package app.ui;

/**
 * Passes a source's values to one observer while its registry is active.
 */
public class ObserverWrapper implements EventObserver {
    public final ObservableSource source;
    public final EventObserver observer;

    public ObserverWrapper(ObservableSource source, EventObserver observer) {
        this.source = source;
        this.observer = observer;
    }

    public void onActive() {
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
