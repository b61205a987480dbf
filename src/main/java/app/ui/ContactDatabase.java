package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * An open contacts database (wa.db). Callers run transactions on {@link #database} directly.
 */
public class ContactDatabase {
    public final SQLiteDatabase database;

    public ContactDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    /** Inserts a row, replacing any row it conflicts with; returns its row id, or -1 on error. */
    public long replace(String table, ContentValues values) {
        return database.replace(table, null, values);
    }

    /** Inserts a row; returns its row id, or -1 on error. */
    public long insert(String table, ContentValues values) {
        return database.insert(table, null, values);
    }

    public int delete(String table, String selection, String[] selectionArgs) {
        return database.delete(table, selection, selectionArgs);
    }

    public int update(String table, ContentValues values, String selection, String[] selectionArgs) {
        return database.update(table, values, selection, selectionArgs);
    }

    /** Runs a query; the tag is the caller's name for it, for traces, and does not change the query. */
    public Cursor query(String table, String[] projection, String selection, String[] selectionArgs, String orderBy, String tag) {
        return database.query(table, projection, selection, selectionArgs, null, null, orderBy);
    }
}
