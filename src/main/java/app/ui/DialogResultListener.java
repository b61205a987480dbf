package app.ui;

/**
 * Receives the result that a preview dialog gives.
 */
public interface DialogResultListener {
    void onResult(Object result);
}
