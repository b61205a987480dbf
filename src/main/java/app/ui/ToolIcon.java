/*
 * Wraps an icon drawable and, when a colour is set, draws a circle at its bottom centre. The
 * circle is filled normally and a stroked ring when selected is true. update changes the circle's
 * size and colour and asks for a redraw, while the intrinsic size, alpha and colour filter all
 * come from or go to the wrapped icon.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A toolbar icon with a dot of the tool's colour under it; a selected icon gets a ring.
 */
public class ToolIcon extends Drawable {
    public final Drawable icon;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean selected;
    public int color;
    public float width;

    public ToolIcon(Context context, int res) {
        // Loaded with the context's theme, so theme attributes in the resource resolve.
        icon = context.getResources().getDrawable(res, context.getTheme());
    }

    public void update(float width, int color) {
        this.width = width;
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        icon.setBounds(getBounds());
        icon.draw(canvas);
        // A colour of 0 means no tool colour, and only the icon is drawn.
        if (color != 0) {
            paint.setColor(color);
            paint.setStyle(selected ? Paint.Style.STROKE : Paint.Style.FILL);
            // Width is used as the radius and the centre sits width above the bottom. With width 4
            // the circle spans from bottom - 8 to the bottom edge.
            canvas.drawCircle(getBounds().exactCenterX(), getBounds().bottom - width, width, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return icon.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return icon.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        icon.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        icon.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
