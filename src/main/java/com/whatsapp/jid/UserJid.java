/*
 * A chat key for a single user on the user server; its type is 0.
 */
package com.whatsapp.jid;

import app.ui.ChatKey;

public class UserJid extends ChatKey {
    public static final String SERVER = "s.zalbelia.net";

    public UserJid(String user) {
        super(user, SERVER);
    }

    @Override
    public int getType() {
        return 0;
    }
}
