/*
 * Holds the chat, its root view and the EphemeralController that a group chat's conversation
 * header binds with.
 */
package app.ui;

import android.view.View;

/**
 * The conversation header of a group chat.
 */
public class GroupInfoBinder {
    public final ChatInfo chat;
    public final View rootView;
    public final EphemeralController locale;

    public GroupInfoBinder(ChatInfo chat, View rootView, EphemeralController locale) {
        this.chat = chat;
        this.rootView = rootView;
        this.locale = locale;
    }
}
