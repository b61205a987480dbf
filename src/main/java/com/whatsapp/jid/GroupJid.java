/*
 * A chat key for a group on the group server; its type is 1.
 */
package com.whatsapp.jid;

import app.ui.ChatKey;

public class GroupJid extends ChatKey {
    public static final String SERVER = "g.zalbelia.net";

    public GroupJid(String user) {
        super(user, SERVER);
    }

    @Override
    public int getType() {
        return 1;
    }
}
