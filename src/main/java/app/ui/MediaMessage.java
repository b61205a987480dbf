package app.ui;

import com.whatsapp.jid.Jid;

/**
 * A message that carries a media file (image, video, audio, document).
 */
public class MediaMessage extends StoredMessage {
    public final MediaData mediaData;
    /** The links its text names, and the jids it mentions; null when none. */
    public java.util.List<String> linkSpans;
    public java.util.List<Jid> jids;

    public MediaMessage(MessageKey key, Jid senderJid, String text, long timestamp, byte mediaType, MediaData mediaData) {
        super(key, senderJid, text, timestamp, mediaType);
        this.mediaData = mediaData;
    }
}
