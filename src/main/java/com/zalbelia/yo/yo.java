package com.zalbelia.yo;

import android.view.Menu;

import com.whatsapp.jid.Jid;
import com.zalbelia.ConversationsFragment;

import java.util.Collections;

import app.ui.KeyValueStore;

/**
 * The user options over chats: the chats selection's menu hooks, which add no item, and the
 * hidden-chats settings. Off unless set.
 */
public final class yo {
    private yo() {
    }

    public static void addHiOpt(Menu menu, ConversationsFragment fragment) {
    }

    public static void hHideOpt(boolean visible) {
    }

    /** Whether hidden chats are still offered when forwarding. Off unless set. */
    public static boolean showHiddenInForward() {
        return KeyValueStore.getInstance().sharedPreferences.getBoolean("show_hidden_in_forward", false);
    }

    /** Whether the chat is hidden. */
    public static boolean isHidden(Jid jid) {
        return jid != null && KeyValueStore.getInstance().sharedPreferences.getStringSet("hidden_chats", Collections.emptySet()).contains(jid.getRawString());
    }
}
