package app.ui;

import android.graphics.Typeface;
import android.view.View;

/**
 * The medium-weight typeface of emphasised texts.
 */
public final class FontUtils {
    private FontUtils() {
    }

    public static Typeface applyFont(View view) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
