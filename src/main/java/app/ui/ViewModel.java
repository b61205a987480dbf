package app.ui;

/**
 * Base of the app's view models.
 */
public class ViewModel extends androidx.lifecycle.ViewModel {
}
