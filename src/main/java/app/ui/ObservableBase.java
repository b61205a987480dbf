package app.ui;

/**
 * A settable ObservableSource that counts its active observers.
 */
public class ObservableBase extends ObservableSource {
    public int activeCount;

    @Override
    protected void onActive() {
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
