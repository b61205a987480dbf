package app.ui;

import android.database.Cursor;

/**
 * Reads single messages of the messages table by their row id.
 */
public class MessageCache {
    /** The message stored under the row id, or null when there is none. */
    public StoredMessage getMessage(long rowId) {
        try (DatabaseConnection connection = SqliteHelper.getInstance().getReadableDatabase();
             Cursor cursor = connection.database.rawQuery("SELECT " + MessageStore.COLUMNS + " FROM messages WHERE _id = ?",
                     new String[]{String.valueOf(rowId)})) {
            return cursor.moveToNext() ? MessageStore.readMessage(cursor) : null;
        }
    }
}
