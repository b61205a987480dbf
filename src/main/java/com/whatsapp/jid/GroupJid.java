package com.whatsapp.jid;

public class GroupJid extends Jid {
    public static final String SERVER = "g.zalbelia.net";

    public GroupJid(String user) {
        super(user, SERVER);
    }

    @Override
    public int getType() {
        return 1;
    }
}
