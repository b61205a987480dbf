package app.ui;

import com.whatsapp.jid.UserJid;

/**
 * The contact that a contact card message holds: its name, its number and, when the number is on
 * the network, its jid.
 */
public class NodeConfig {
    public String name;
    public String phone;
    public UserJid jid;

    /** Reads the card's vCard lines FN and TEL (with its waid parameter); null for other messages. */
    public static NodeConfig fromMessage(StoredMessage message) {
        if (message == null || message.mediaType != StoredMessage.MEDIA_TYPE_CONTACT || message.getText() == null) {
            return null;
        }
        NodeConfig card = new NodeConfig();
        for (String line : message.getText().split("\r?\n")) {
            int colon = line.indexOf(':');
            if (line.startsWith("FN:")) {
                card.name = line.substring(3);
            } else if (line.startsWith("TEL") && colon > 0) {
                card.phone = line.substring(colon + 1);
                for (String param : line.substring(0, colon).split(";")) {
                    if (param.startsWith("waid=")) {
                        card.jid = new UserJid(param.substring(5));
                    }
                }
            }
        }
        return card;
    }
}
