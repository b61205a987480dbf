package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A sticker on the doodle: the sticker's image file drawn over the shape's bounds.
 */
public class DrawableShape extends AspectRatioShape {
    public final Sticker sticker;
    public Drawable drawable;

    public DrawableShape(Context context, Sticker sticker, KeyValueStore keyValueStore, StickerOptions options) {
        this.sticker = sticker;
        Bitmap bitmap = sticker.filePath == null ? null : BitmapFactory.decodeFile(sticker.filePath);
        if (bitmap != null) {
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        drawAnimated(canvas, false);
    }

    public void drawAnimated(Canvas canvas, boolean animated) {
        if (drawable != null) {
            Rect rect = new Rect();
            bounds.round(rect);
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
    }
}
