package app.ui;

public final class SqlQueries {
    /** The media messages of the chat whose jid row id is the argument, newest first. */
    public static final String MEDIA_MESSAGES = "SELECT " + MessageStore.COLUMNS + " FROM messages"
            + " WHERE chat_jid = (SELECT raw_string FROM jid WHERE _id = ?) AND media_file IS NOT NULL"
            + " ORDER BY timestamp DESC, _id DESC";

    private SqlQueries() {
    }
}
