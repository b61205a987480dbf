/*
 * Asks the launcher to pin a shortcut that opens a chat's conversation, labelled with the chat's
 * display name.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.zalbelia.Conversation;

/**
 * Asks the launcher to pin a shortcut that opens a chat.
 */
public class ChatShortcuts {
    public final Context context;

    public ChatShortcuts(Context context) {
        this.context = context;
    }

    public void createShortcut(ChatInfo chat) {
        Intent intent = Conversation.createIntent(context, chat.jid).setAction(Intent.ACTION_VIEW);
        // The raw jid is the shortcut id, so every request for the same chat uses one id. No
        // callback is passed for the result.
        ShortcutManagerCompat.requestPinShortcut(context, new ShortcutInfoCompat.Builder(context, chat.jid.getRawString())
                .setShortLabel(chat.getDisplayName()).setIntent(intent).build(), null);
    }
}
