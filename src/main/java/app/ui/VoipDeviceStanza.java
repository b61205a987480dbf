/*
 * A call stanza extended with a device jid, a name, a token, a timestamp, a duration and a flag;
 * the flag goes to the base constructor and is also kept in its own field.
 */
package app.ui;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.protocol.VoipStanzaChildNode;

public class VoipDeviceStanza extends CallStanza {
    public final DeviceJid deviceJid;
    public final String name;
    public final String token;
    public final long timestamp;
    public final long duration;
    public final boolean flag;

    public VoipDeviceStanza(String id, Jid jid, String type, VoipStanzaChildNode node,
                          DeviceJid device, String name, String token, long timestamp, long duration, boolean b) {
        super(id, jid, type, node, b);
        this.deviceJid = device;
        this.name = name;
        this.token = token;
        this.timestamp = timestamp;
        this.duration = duration;
        this.flag = b;
    }

    // The device jid carried, else the base stanza's jid if it is a device jid.
    public DeviceJid getDeviceJid() {
        if (this.deviceJid != null) {
            return this.deviceJid;
        }
        // Returns null when neither field holds a device jid, so callers must check for it.
        return (this.jid instanceof DeviceJid) ? (DeviceJid) this.jid : null;
    }
}
