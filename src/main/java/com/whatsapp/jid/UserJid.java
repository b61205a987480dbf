package com.whatsapp.jid;

public class UserJid extends Jid {
    public static final String SERVER = "s.zalbelia.net";

    public UserJid(String user) {
        super(user, SERVER);
    }

    @Override
    public int getType() {
        return 0;
    }
}
