package com.whatsapp.jid;

import app.ui.ChatKey;

/**
 * A broadcast list: a chat whose messages go to each of its members one by one.
 */
public class BroadcastJid extends ChatKey {
    public static final String SERVER = "broadcast";

    public BroadcastJid(String user) {
        super(user, SERVER);
    }

    @Override
    public int getType() {
        return 3;
    }
}
