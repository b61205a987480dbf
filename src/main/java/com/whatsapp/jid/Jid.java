package com.whatsapp.jid;

import app.ui.ChatKey;

/**
 * An address on the network, written user@server. Two jids are equal when their raw strings are.
 */
public abstract class Jid implements ChatKey {
    public final String user;
    public final String server;

    protected Jid(String user, String server) {
        this.user = user;
        this.server = server;
    }

    /**
     * Parses a raw string: the server names the kind, and a user part with ':' on the user server
     * is a device.
     */
    public static Jid get(String raw) {
        int at = raw == null ? -1 : raw.indexOf('@');
        if (at <= 0 || at == raw.length() - 1) {
            throw new IllegalArgumentException("invalid jid: " + raw);
        }
        String user = raw.substring(0, at);
        String server = raw.substring(at + 1);
        if (GroupJid.SERVER.equals(server)) {
            return new GroupJid(user);
        }
        if (BroadcastJid.SERVER.equals(server)) {
            return new BroadcastJid(user);
        }
        if (UserJid.SERVER.equals(server)) {
            int colon = user.indexOf(':');
            if (colon < 0) {
                return new UserJid(user);
            }
            return new DeviceJid(new UserJid(user.substring(0, colon)), Integer.parseInt(user.substring(colon + 1)));
        }
        throw new IllegalArgumentException("unknown server: " + raw);
    }

    /** 0 for a user, 1 for a group, 2 for a device, 3 for a broadcast list. */
    public abstract int getType();

    public String getRawString() {
        return user + "@" + server;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Jid && getRawString().equals(((Jid) other).getRawString());
    }

    @Override
    public int hashCode() {
        return getRawString().hashCode();
    }

    @Override
    public String toString() {
        return getRawString();
    }
}
