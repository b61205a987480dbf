package app.ui;

import androidx.lifecycle.ViewModelProvider;

/**
 * Makes a screen's view model.
 */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
