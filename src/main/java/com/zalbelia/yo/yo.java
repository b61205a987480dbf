package com.zalbelia.yo;

import android.view.Menu;
import android.view.MenuItem;

import com.zalbelia.ConversationsFragment;
import com.zalbelia.R;

import app.ui.KeyValueStore;

/**
 * The chats selection's user option: a "Hide" item that shows with archive. Off unless set.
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
}
