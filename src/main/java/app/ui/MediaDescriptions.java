package app.ui;

import android.net.Uri;

/**
 * Names media for caches and logs.
 */
public final class MediaDescriptions {
    private MediaDescriptions() {
    }

    public static String describe(Uri uri) {
        return "media:" + uri;
    }
}
