package app.ui;

import android.content.Context;
import android.view.View;

/**
 * The colour of a colour resource, in the theme of a view or context.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(View view, int colorRes) {
        return getColor(view.getContext(), colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
