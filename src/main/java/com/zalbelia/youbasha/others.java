package com.zalbelia.youbasha;

import android.view.MenuItem;

import app.ui.KeyValueStore;

/**
 * The user's colour for action bar icons. Off unless set.
 */
public final class others {
    private others() {
    }

    public static void menuItemColor(MenuItem item) {
        int color = KeyValueStore.getInstance().getInt("action_icon_color");
        if (color != 0 && item.getIcon() != null) {
            item.getIcon().mutate().setTint(color);
        }
    }
}
