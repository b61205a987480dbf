package app.ui;

import android.content.Context;

/**
 * The side of a thumbnail, in pixels: 100dp on the screen's density.
 */
public class ThumbnailSize {
    public final Context context;

    public ThumbnailSize(Context context) {
        this.context = context;
    }

    public int getSize() {
        return Math.round(100 * context.getResources().getDisplayMetrics().density);
    }
}
