package app.ui;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A store whose observers hear of each change on the main thread.
 */
public abstract class ObservableStore {
    public final List<Runnable> observers = new CopyOnWriteArrayList<>();

    public void notifyChanged() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable observer : observers) {
                observer.run();
            }
        });
    }
}
