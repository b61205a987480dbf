package com.zalbelia.youbasha;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.ui.KeyValueStore;

/**
 * The user's theming hooks: the colour for action bar icons (off unless set), and the status
 * list's hooks, which the default theme leaves unchanged.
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

    public static void setMoreHoriz(View view) {
    }

    public static void statusViewSeparator(View view, TextView title) {
    }
}
