/*
 * Cursor whose count, column names and typed column reads all go to an inner cursor held in a
 * public field, so that inner cursor can be replaced while observers stay on this wrapper. onMove
 * moves the inner cursor and records the position, and close closes both. getRow reads the message
 * at the inner cursor's current row.
 */
package app.ui;

import android.database.AbstractCursor;
import android.database.Cursor;

/**
 * A chat's media message rows; the underlying cursor can be swapped while observers stay attached.
 */
public class MediaCursorWrapper extends AbstractCursor {
    public final ContactStore contactStore;
    public final ChatKey chat;
    public final boolean filtered;
    public Cursor cursor;
    /**
     * Starts at -1, before the first row, like a fresh cursor.
     */
    public int position = -1;

    public MediaCursorWrapper(ContactStore contactStore, ChatKey chat, Cursor cursor, boolean filtered) {
        this.contactStore = contactStore;
        this.chat = chat;
        this.cursor = cursor;
        this.filtered = filtered;
    }

    /** The message of the current row. */
    public CursorRow getRow() {
        return new CursorRow(MessageStore.readMessage(cursor));
    }

    @Override
    public boolean onMove(int oldPosition, int newPosition) {
        position = newPosition;
        // A false result, such as for a position past the end, tells AbstractCursor the move
        // failed.
        return cursor.moveToPosition(newPosition);
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }

    @Override
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    @Override
    public String getString(int column) {
        return cursor.getString(column);
    }

    @Override
    public short getShort(int column) {
        return cursor.getShort(column);
    }

    @Override
    public int getInt(int column) {
        return cursor.getInt(column);
    }

    @Override
    public long getLong(int column) {
        return cursor.getLong(column);
    }

    @Override
    public float getFloat(int column) {
        return cursor.getFloat(column);
    }

    @Override
    public double getDouble(int column) {
        return cursor.getDouble(column);
    }

    @Override
    public boolean isNull(int column) {
        return cursor.isNull(column);
    }

    @Override
    public void close() {
        // super.close marks this wrapper closed before the inner cursor is closed.
        super.close();
        cursor.close();
    }
}
