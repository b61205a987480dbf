package app.ui;

import com.whatsapp.jid.DeviceJid;
import com.whatsapp.jid.Jid;
import com.whatsapp.protocol.VoipStanzaChildNode;

/**
 * Call stanza that also carries a device jid, name, token, timestamp, duration and a flag.
 */
public class VoipDeviceStanza extends CallStanza {
    public final DeviceJid deviceJid;
    public final String name;
    public final String token;
    public final long timestamp;
    public final long duration;
    public final boolean flag;

    public VoipDeviceStanza(String id, Jid jid, String type, VoipStanzaChildNode node,
                          DeviceJid device, String name, String token, long timestamp, long duration, boolean b) {
        // The base is always built with false as its last argument. The boolean passed in is kept
        // separately in flag.
        super(id, jid, type, node, false);
        this.deviceJid = device;
        this.name = name;
        this.token = token;
        this.timestamp = timestamp;
        this.duration = duration;
        this.flag = b;
    }

    // The base stanza's jid, if it is a device jid.
    public DeviceJid getDeviceJid() {
        // Returns null when the base jid is not a device jid, so callers must check.
        return (this.jid instanceof DeviceJid) ? (DeviceJid) this.jid : null;
    }
}
