package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The open message database as the app's database code uses it.
 */
public class DatabaseWrapper {
    public final SQLiteDatabase sqliteDatabase;

    public DatabaseWrapper(SQLiteDatabase sqliteDatabase) {
        this.sqliteDatabase = sqliteDatabase;
    }

    public Cursor rawQuery(String sql, String[] args) {
        return sqliteDatabase.rawQuery(sql, args);
    }
}
