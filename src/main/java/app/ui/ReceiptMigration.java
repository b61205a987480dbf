/*
 * Copies receipts whose remote jid has the given type into a per-type table, deleting each source
 * row once its copy is inserted. The query pages by _id: its placeholders are a lower bound on
 * receipts._id and a row limit. processBatch returns the last _id it read and the number of rows
 * moved.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

/**
 * Moves the receipts of one kind of jid (users or devices) out of the receipts table into that
 * kind's own table. A receipt that its table refuses, such as one without a message, is skipped.
 */
public class ReceiptMigration extends DatabaseMigration {
    public final String table;
    public final int jidType;

    public ReceiptMigration(String name, String table, int jidType, SqliteHelper sqliteHelper, KeyValueStore prefs,
                            ErrorReporter errorReporter, AnalyticsLogger analyticsLogger) {
        super(name, sqliteHelper, prefs, errorReporter, analyticsLogger);
        this.table = table;
        this.jidType = jidType;
    }

    /** The receipts of users, into receipt_user. */
    public static ReceiptMigration users() {
        return new ReceiptMigration("receipt_user", "receipt_user", 0, SqliteHelper.getInstance(),
                KeyValueStore.getInstance(), ErrorReporter.getInstance(), AnalyticsLogger.getInstance());
    }

    /** The receipts of single devices, into receipt_device. */
    public static ReceiptMigration devices() {
        return new ReceiptMigration("receipt_device", "receipt_device", 2, SqliteHelper.getInstance(),
                KeyValueStore.getInstance(), ErrorReporter.getInstance(), AnalyticsLogger.getInstance());
    }

    @Override
    public String getQuery() {
        // Ordering by _id with a strict lower bound lets successive batches step through receipts
        // without revisiting rows. jidType is an int, so it is appended straight into the SQL.
        return "SELECT receipts._id, message_row_id, remote_jid_row_id, timestamp FROM receipts"
                + " JOIN jid ON jid._id = remote_jid_row_id WHERE receipts._id > ? AND jid.type = " + jidType
                + " ORDER BY receipts._id LIMIT ?";
    }

    @Override
    public Pair<Long, Integer> processBatch(Cursor cursor) {
        SQLiteDatabase db = sqliteHelper.openHelper.getWritableDatabase();
        // For an empty cursor this stays 0, with a count of 0.
        long lastId = 0;
        int count = 0;
        while (cursor.moveToNext()) {
            lastId = cursor.getLong(0);
            ContentValues values = new ContentValues();
            // A null message_row_id is copied as null rather than read as 0.
            values.put("message_row_id", cursor.isNull(1) ? null : cursor.getLong(1));
            values.put("jid_row_id", cursor.getLong(2));
            values.put("timestamp", cursor.getLong(3));
            // The insert comes before the delete, so a receipt leaves receipts only after its copy
            // exists. A failed insert throws out of the loop with the source row still in place.
            db.insertOrThrow(table, null, values);
            db.delete("receipts", "_id = ?", new String[]{String.valueOf(lastId)});
            count++;
        }
        return new Pair<>(lastId, count);
    }

    @Override
    public int getBatchSize() {
        return 100;
    }

    @Override
    public boolean isRecoverable(SQLException e, int batchSize) {
        // Only constraint violations count as recoverable; any other SQLException does not.
        return e instanceof SQLiteConstraintException;
    }
}
