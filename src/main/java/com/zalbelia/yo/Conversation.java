package com.zalbelia.yo;

import app.ui.KeyValueStore;

/**
 * The conversation screen's user settings.
 */
public final class Conversation {
    private Conversation() {
    }

    /** Whether the group description is pinned, so its banner shows without a new description. Off unless set. */
    public static boolean isGroupDescPinned() {
        return KeyValueStore.getInstance().sharedPreferences.getBoolean("group_desc_pinned", false);
    }
}
