/*
 * Turns a drawable spec or a bare color into a GradientDrawable filled with that color, with
 * corners rounded to the decoration's radius when a decoration is given.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Makes a decoration's drawables, rounded by its corner radius. */
public final class DecorationDrawables {
    /**
     * Only the spec's color is used.
     */
    public static Drawable create(RenderContext renderContext, DrawableSpec spec, BoxDecoration decoration) {
        return createColor(renderContext, spec.color, decoration);
    }

    public static Drawable createColor(RenderContext renderContext, Integer color, BoxDecoration decoration) {
        GradientDrawable drawable = new GradientDrawable();
        // The color must not be null, because it is unboxed for setColor(int).
        drawable.setColor(color);
        // Without a decoration the drawable keeps square corners.
        if (decoration != null) {
            drawable.setCornerRadius(decoration.cornerRadius);
        }
        return drawable;
    }
}
