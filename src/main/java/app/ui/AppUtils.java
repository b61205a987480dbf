package app.ui;

import android.content.Intent;

/**
 * Puts the app's values into intents.
 */
public final class AppUtils {
    public static final String EXTRA_KEY_JID = "key_remote_jid";
    public static final String EXTRA_KEY_FROM_ME = "key_from_me";

    private AppUtils() {
    }

    /** The message key as extras, read back by the screen that opens. */
    public static void putMessageKey(Intent intent, MessageKey key) {
        intent.putExtra(EXTRA_KEY_JID, key.remoteJid.getRawString());
        intent.putExtra(EXTRA_KEY_FROM_ME, key.fromMe);
    }
}
