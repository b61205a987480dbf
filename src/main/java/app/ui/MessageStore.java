/*
 * Writes, deletes and reads rows of the messages table, turning each row into a StoredMessage,
 * MediaMessage or TextStatusMessage. Every query selects COLUMNS, and its order fixes the cursor
 * indices that readMessage reads, so the two must change together. Each method opens its own
 * connection from SqliteHelper and closes it before returning, and the lists are filled completely
 * inside that window, so callers never get a live cursor.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;

import com.whatsapp.jid.Jid;
import com.zalbelia.TextData;
import com.zalbelia.App;
import com.zalbelia.notification.PopupNotification;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's store of messages, in the messages table of messages.db. One app-wide instance.
 */
public class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();

    /**
     * Index order is 0 _id, 1 chat_jid, 2 sender_jid, 3 from_me, 4 text, 5 timestamp, 6
     * media_type, 7 media_file, 8 starred, 9 text_color; MessageCache reads rows through it too.
     */
    static final String COLUMNS = "_id, chat_jid, sender_jid, from_me, text, timestamp, media_type, media_file, starred, text_color";

    public final MessageCache messageCache = new MessageCache();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    /** Stores the message and gives it its row id. */
    public long insertMessage(StoredMessage message) {
        ContentValues values = new ContentValues();
        // Jids are stored as their raw strings and rebuilt with Jid.get when read.
        values.put("chat_jid", message.key.remoteJid.getRawString());
        values.put("sender_jid", message.senderJid == null ? null : message.senderJid.getRawString());
        values.put("from_me", message.key.fromMe ? 1 : 0);
        values.put("text", message.text);
        values.put("timestamp", message.timestamp);
        values.put("media_type", message.mediaType);
        // For other message types media_file and text_color are left out and so stay null, and
        // readMessage relies on those nulls to choose the class.
        if (message instanceof MediaMessage) {
            values.put("media_file", ((MediaMessage) message).mediaData.file.getPath());
        }
        values.put("starred", message.starred ? 1 : 0);
        if (message instanceof TextStatusMessage) {
            values.put("text_color", ((TextStatusMessage) message).textData.backgroundColor);
        }
        try (DatabaseConnection connection = SqliteHelper.getInstance().getWritableDatabase()) {
            // insertOrThrow throws on a failed insert instead of returning -1, so rowId is only
            // ever set from a real row.
            message.rowId = connection.database.sqliteDatabase.insertOrThrow("messages", null, values);
        }
        // Only incoming messages start the popup screen, and only while the popup setting is on;
        // this runs after the connection has closed.
        if (!message.key.fromMe && KeyValueStore.getInstance().getBoolean(PopupNotification.POPUP_SETTING)) {
            App.instance.startActivity(PopupNotification.createIntent(App.instance));
        }
        return message.rowId;
    }

    /** Removes the chat's messages, as when the chat is deleted. */
    public void deleteMessages(Jid chatJid) {
        try (DatabaseConnection connection = SqliteHelper.getInstance().getWritableDatabase()) {
            // Rows are matched by the chat's raw jid string, the same form that insertMessage
            // stores.
            connection.database.sqliteDatabase.delete("messages", "chat_jid = ?", new String[]{chatJid.getRawString()});
        }
    }

    /** The chat's messages, oldest first. */
    public List<StoredMessage> getMessages(Jid chatJid) {
        List<StoredMessage> messages = new ArrayList<>();
        try (DatabaseConnection connection = SqliteHelper.getInstance().getReadableDatabase();
             Cursor cursor = connection.database.rawQuery("SELECT " + COLUMNS + " FROM messages WHERE chat_jid = ? ORDER BY timestamp, _id",
                     new String[]{chatJid.getRawString()})) {
            while (cursor.moveToNext()) {
                messages.add(readMessage(cursor));
            }
        }
        return messages;
    }

    /** The starred messages of every chat whose text holds all the search terms, oldest first. */
    public List<StoredMessage> getStarredMessages(List terms, EphemeralController locale) {
        List<StoredMessage> messages = new ArrayList<>();
        try (DatabaseConnection connection = SqliteHelper.getInstance().getReadableDatabase();
             Cursor cursor = connection.database.rawQuery("SELECT " + COLUMNS
                     + " FROM messages WHERE starred = ? ORDER BY timestamp, _id",
                     new String[]{"1"})) {
            while (cursor.moveToNext()) {
                StoredMessage message = readMessage(cursor);
                // The search terms are checked in Java against every starred row rather than in
                // SQL, so the whole starred set is read.
                if (SearchFilter.matches(message.text, terms, locale)) {
                    messages.add(message);
                }
            }
        }
        return messages;
    }

    /** The incoming messages of every chat that came after the last message sent there, oldest first. */
    public List<StoredMessage> getUnreadMessages() {
        List<StoredMessage> messages = new ArrayList<>();
        // In each chat, incoming rows whose _id is above the highest _id sent from this device
        // count as unread, and with no sent message the bound is 0. For example, with rows 1 in, 2
        // sent, 3 in and 4 in, rows 3 and 4 are returned.
        try (DatabaseConnection connection = SqliteHelper.getInstance().getReadableDatabase();
             Cursor cursor = connection.database.rawQuery("SELECT " + COLUMNS
                     + " FROM messages m WHERE from_me = ? AND _id > IFNULL((SELECT MAX(_id)"
                     + " FROM messages o WHERE o.chat_jid = m.chat_jid AND o.from_me = ?), 0) ORDER BY timestamp, _id",
                     new String[]{"0", "1"})) {
            while (cursor.moveToNext()) {
                messages.add(readMessage(cursor));
            }
        }
        return messages;
    }

    /** A row with a media file is a MediaMessage. */
    static StoredMessage readMessage(Cursor cursor) {
        MessageKey key = new MessageKey(Jid.get(cursor.getString(1)), cursor.getInt(3) == 1);
        Jid sender = cursor.isNull(2) ? null : Jid.get(cursor.getString(2));
        byte mediaType = (byte) cursor.getInt(6);
        // text_color is checked first, so a row with a text colour becomes a TextStatusMessage
        // even when it has a media file; otherwise a null media_file gives a plain StoredMessage.
        StoredMessage message = !cursor.isNull(9)
                ? new TextStatusMessage(key, sender, cursor.getString(4), cursor.getLong(5), mediaType, new TextData(cursor.getInt(9)))
                : cursor.isNull(7)
                ? new StoredMessage(key, sender, cursor.getString(4), cursor.getLong(5), mediaType)
                : new MediaMessage(key, sender, cursor.getString(4), cursor.getLong(5), mediaType, new MediaData(new File(cursor.getString(7))));
        // rowId and starred are not constructor arguments, so they are set after the message is
        // built.
        message.rowId = cursor.getLong(0);
        message.starred = cursor.getInt(8) == 1;
        return message;
    }
}
