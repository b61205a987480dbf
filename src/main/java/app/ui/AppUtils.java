package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

/**
 * Opens the app's store page and puts the app's values into intents.
 */
public final class AppUtils {
    public static final String EXTRA_KEY_JID = "key_remote_jid";
    public static final String EXTRA_KEY_FROM_ME = "key_from_me";

    private AppUtils() {
    }

    /** Opens the app store's page of the package. */
    public static void openStorePage(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The message key as extras, read back by the screen that opens. */
    public static void putMessageKey(Intent intent, MessageKey key) {
        intent.putExtra(EXTRA_KEY_JID, key.remoteJid.getRawString());
        intent.putExtra(EXTRA_KEY_FROM_ME, key.fromMe);
    }
}
