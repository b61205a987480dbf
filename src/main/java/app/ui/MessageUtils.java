package app.ui;

/**
 * Reads the facts of a stored message.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static long getRowId(StoredMessage message) {
        return message.rowId;
    }
}
