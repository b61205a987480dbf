package app.ui;

import com.whatsapp.jid.Jid;
import com.zalbelia.TextData;

/**
 * A text status update: its text drawn on a coloured background.
 */
public class TextStatusMessage extends StoredMessage implements StatusTextProvider {
    public final TextData textData;

    public TextStatusMessage(MessageKey key, Jid senderJid, String text, long timestamp, byte mediaType, TextData textData) {
        super(key, senderJid, text, timestamp, mediaType);
        this.textData = textData;
    }

    @Override
    public String getStatusText() {
        return text;
    }
}
