package com.zalbelia.yo;

import app.ui.KeyValueStore;

import com.whatsapp.jid.Jid;

import java.util.Collections;

/**
 * The hidden-chats settings.
 */
public final class yo {
    private yo() {
    }

    /** Whether hidden chats are still offered when forwarding. Off unless set. */
    public static boolean showHiddenInForward() {
        return KeyValueStore.getInstance().sharedPreferences.getBoolean("show_hidden_in_forward", false);
    }

    /** Whether the chat is hidden. */
    public static boolean H3T(Jid jid) {
        return jid != null && KeyValueStore.getInstance().sharedPreferences.getStringSet("hidden_chats", Collections.emptySet()).contains(jid.getRawString());
    }
}
