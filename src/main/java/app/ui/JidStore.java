package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.GroupJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.jid.UserJid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads the jid table of the message database and caches its jids by row id.
 */
public class JidStore {
    public static volatile JidStore instance;

    public final SqliteHelper dbHelper;
    public final Map<Long, Jid> jidCache = new ConcurrentHashMap<>();

    public JidStore(SqliteHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    public static JidStore getInstance() {
        if (instance == null) {
            synchronized (JidStore.class) {
                if (instance == null) {
                    instance = new JidStore(SqliteHelper.getInstance());
                }
            }
        }
        return instance;
    }

    /** The jid of the cursor's row by its type column, or null for a type this app does not know. */
    public Jid readJid(Cursor cursor) {
        String user = cursor.getString(cursor.getColumnIndexOrThrow("user"));
        switch (cursor.getInt(cursor.getColumnIndexOrThrow("type"))) {
            case 0:
                return new UserJid(user);
            case 1:
                return new GroupJid(user);
            case 2:
                return new DeviceJid(new UserJid(user), cursor.getInt(cursor.getColumnIndexOrThrow("device")));
            default:
                return null;
        }
    }

    public void cacheJid(long rowId, Jid jid) {
        jidCache.put(rowId, jid);
    }

    /** The jid's row in the jid table, added there when it is new. */
    public long getRowId(Jid jid) {
        try (DatabaseConnection connection = dbHelper.getWritableDatabase();
             Cursor cursor = connection.database.rawQuery("SELECT _id FROM jid WHERE raw_string = ?", new String[]{jid.getRawString()})) {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            ContentValues values = new ContentValues();
            values.put("user", jid.user);
            values.put("server", jid.server);
            values.put("type", jid.getType());
            values.put("raw_string", jid.getRawString());
            long rowId = connection.database.sqliteDatabase.insertOrThrow("jid", null, values);
            cacheJid(rowId, jid);
            return rowId;
        }
    }
}
