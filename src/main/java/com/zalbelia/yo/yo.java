package com.zalbelia.yo;

import android.view.Menu;
import android.view.MenuItem;

import com.whatsapp.jid.Jid;
import com.zalbelia.ConversationsFragment;
import com.zalbelia.R;

import java.util.Collections;

import app.ui.KeyValueStore;

/**
 * The user options over chats: a "Hide" item in the chats selection that shows with archive, and
 * the hidden-chats settings. Off unless set.
 */
public final class yo {
    public static MenuItem hideItem;

    private yo() {
    }

    public static void addHiOpt(Menu menu, ConversationsFragment fragment) {
        hideItem = KeyValueStore.getInstance().getBoolean("hide_option")
                ? menu.add(0, R.id.menuitem_conversations_hide, 0, R.string.hide_chats) : null;
    }

    public static void hHideOpt(boolean visible) {
        if (hideItem != null) {
            hideItem.setVisible(visible);
        }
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
