package app.ui;

/**
 * The message of a media cursor's current row.
 */
public class CursorRow {
    public final StoredMessage message;

    public CursorRow(StoredMessage message) {
        this.message = message;
    }
}
