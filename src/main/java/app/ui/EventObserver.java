package app.ui;

import androidx.lifecycle.Observer;

/**
 * The app's one observer of observable values.
 */
public interface EventObserver extends Observer {
}
