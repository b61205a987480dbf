package app.ui;

import android.view.View;

/**
 * The conversation header of a broadcast list chat.
 */
public class ListInfoBinder {
    public final ChatInfo chat;
    public final View rootView;
    public final EphemeralController locale;

    public ListInfoBinder(ChatInfo chat, View rootView, EphemeralController locale) {
        this.chat = chat;
        this.rootView = rootView;
        this.locale = locale;
    }
}
