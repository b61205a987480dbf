/*
 * Opens messages.db at schema version 1. SQLiteOpenHelper runs onCreate when it first creates the
 * database, building all five tables in one pass, and getDatabase wraps a writable handle for
 * callers.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens messages.db and creates its tables: the messages, the jids, the receipts as they arrive,
 * and the per-user and per-device receipt tables that the receipt migrations fill.
 */
public class MessageDatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "messages.db";

    public MessageDatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // media_file and text_color stay null unless the message has media or is a text status,
        // and MessageStore.readMessage picks the message class from which of the two is set.
        db.execSQL("CREATE TABLE messages (_id INTEGER PRIMARY KEY AUTOINCREMENT, chat_jid TEXT NOT NULL, sender_jid TEXT,"
                + " from_me INTEGER NOT NULL, text TEXT, timestamp INTEGER NOT NULL, media_type INTEGER NOT NULL DEFAULT 0,"
                + " media_file TEXT, starred INTEGER NOT NULL DEFAULT 0, text_color INTEGER)");
        // raw_string is unique, so inserting a second row with the same jid string fails.
        db.execSQL("CREATE TABLE jid (_id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT NOT NULL, server TEXT NOT NULL,"
                + " agent INTEGER NOT NULL DEFAULT 0, device INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL,"
                + " raw_string TEXT NOT NULL UNIQUE)");
        db.execSQL("CREATE TABLE receipts (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_row_id INTEGER,"
                + " remote_jid_row_id INTEGER, timestamp INTEGER)");
        db.execSQL("CREATE TABLE receipt_user (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_row_id INTEGER NOT NULL,"
                + " jid_row_id INTEGER NOT NULL, timestamp INTEGER)");
        db.execSQL("CREATE TABLE receipt_device (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_row_id INTEGER NOT NULL,"
                + " jid_row_id INTEGER NOT NULL, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Each call makes a new wrapper, while SQLiteOpenHelper hands back the same open database
     * after the first call.
     */
    public DatabaseWrapper getDatabase() {
        return new DatabaseWrapper(getWritableDatabase());
    }
}
