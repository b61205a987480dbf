package app.ui;

import com.whatsapp.jid.Jid;

/**
 * A message that carries a media file (image, video, audio, document).
 */
public class MediaMessage extends StoredMessage {
    public final MediaData mediaData;

    public MediaMessage(MessageKey key, Jid senderJid, String text, long timestamp, byte mediaType, MediaData mediaData) {
        super(key, senderJid, text, timestamp, mediaType);
        this.mediaData = mediaData;
    }
}
