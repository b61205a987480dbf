package com.zalbelia.youbasha;

import android.view.View;
import android.widget.TextView;

/**
 * Theming hooks of the status list; the default theme changes nothing.
 */
public final class others {
    private others() {
    }

    public static void setMoreHoriz(View view) {
    }

    public static void statusViewSeparator(View view, TextView title) {
    }
}
