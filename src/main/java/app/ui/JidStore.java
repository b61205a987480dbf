package app.ui;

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
}
