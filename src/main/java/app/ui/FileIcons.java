/*
 * Gives every document the same missing-thumbnail drawable; getIcon does not read the MIME type,
 * file name or size flag.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zalbelia.R;

/**
 * The icons of document files.
 */
public final class FileIcons {
    private FileIcons() {
    }

    public static Drawable getIcon(Context context, String mimeType, String fileName, boolean large) {
        return context.getDrawable(R.drawable.ic_missing_thumbnail_picture);
    }
}
