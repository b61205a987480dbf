package app.ui;

import com.whatsapp.jid.Jid;

/**
 * One message of a chat as the message store holds it: a row of the messages table.
 */
public class StoredMessage {
    /** A plain text message. */
    public static final byte MEDIA_TYPE_TEXT = 0;
    public static final byte MEDIA_TYPE_IMAGE = 1;
    public static final byte MEDIA_TYPE_VIDEO = 3;
    /** A contact card; its text is the card in vCard form. */
    public static final byte MEDIA_TYPE_CONTACT = 4;
    /** A shared location; its media file is the map's picture. */
    public static final byte MEDIA_TYPE_LOCATION = 5;

    /** The row id in the messages table; 0 until the message is stored. */
    public long rowId;
    public final MessageKey key;
    /** Who wrote it in a group chat; null in a one-to-one chat and for one's own messages. */
    public final Jid senderJid;
    public final String text;
    public final long timestamp;
    public final byte mediaType;
    public boolean starred;

    public StoredMessage(MessageKey key, Jid senderJid, String text, long timestamp, byte mediaType) {
        this.key = key;
        this.senderJid = senderJid;
        this.text = text;
        this.timestamp = timestamp;
        this.mediaType = mediaType;
    }

    public String getText() {
        return text;
    }

    /** The one who wrote the message: the group member in a group, else the chat. */
    public Jid getJid() {
        return senderJid != null ? senderJid : key.remoteJid;
    }
}
