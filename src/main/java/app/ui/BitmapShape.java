package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap on the doodle, fitted to its bitmap's aspect ratio.
 */
public class BitmapShape extends AspectRatioShape {
    public BitmapDrawable drawable;

    /** Fits the bounds again to the current bitmap. */
    public void refresh() {
        setBounds(null, bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            Rect rect = new Rect();
            bounds.round(rect);
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
    }
}
