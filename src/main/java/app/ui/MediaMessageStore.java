package app.ui;

import android.database.Cursor;

import java.util.ArrayList;

/**
 * The media messages of the chats, read from the messages table of messages.db.
 */
public class MediaMessageStore {
    public final SqliteHelper databaseHelper;
    public final JidStore chatStore;

    public MediaMessageStore(SqliteHelper databaseHelper, JidStore chatStore) {
        this.databaseHelper = databaseHelper;
        this.chatStore = chatStore;
    }

    /** Over the app's message database as it is now. */
    public static MediaMessageStore getInstance() {
        return new MediaMessageStore(SqliteHelper.getInstance(), JidStore.getInstance());
    }

    /** The chat's media messages whose file name holds every term, newest first. */
    public static Cursor createCursor(MediaMessageStore store, ChatKey chat, ArrayList terms, CursorOptions options) {
        StringBuilder conditions = new StringBuilder();
        String[] args = new String[terms.size() + 1];
        args[0] = String.valueOf(store.chatStore.getRowId(chat));
        for (int i = 0; i < terms.size(); i++) {
            // The file's name: what follows the path's last '/'.
            conditions.append(" AND substr(media_file, length(rtrim(media_file, replace(media_file, '/', ''))) + 1) LIKE ?");
            args[i + 1] = "%" + terms.get(i) + "%";
        }
        try (DatabaseSession session = store.databaseHelper.getReadableSession()) {
            return session.db.rawQuery(SqlQueries.MEDIA_MESSAGES.replace(" ORDER BY", conditions + " ORDER BY"), args);
        }
    }
}
