package app.ui;

/**
 * The message that the last long press selected.
 */
public class SelectionHelper {
    public StoredMessage selected;
}
