package app.ui;

/**
 * Asked between steps of a long job; false stops it.
 */
public interface CancelCheck {
    boolean shouldContinue();
}
