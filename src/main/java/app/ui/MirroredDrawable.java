package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Wraps a drawable so that it is mirrored in right-to-left layouts.
 */
public class MirroredDrawable extends InsetDrawable {
    public MirroredDrawable(Drawable drawable) {
        super(drawable, 0);
        setAutoMirrored(true);
    }
}
