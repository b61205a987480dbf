/*
 * A doodle shape that draws a sticker's image file into its bounds, rounded to whole pixels. The
 * full constructor loads the bitmap at once. The no-argument form starts with an empty sticker
 * that readFromJson fills, and the bitmap is loaded after that. writeToJson and readFromJson pair
 * the "sticker" and "file" keys with the base shape's own fields.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sticker on the doodle: the sticker's image file drawn over the shape's bounds.
 */
public class DrawableShape extends AspectRatioShape {
    public final Sticker sticker;
    public Drawable drawable;

    public DrawableShape(Context context, Sticker sticker, KeyValueStore keyValueStore, StickerOptions options) {
        this.sticker = sticker;
        loadDrawable(context.getResources());
    }

    /** The form that a restore creates; readFromJson gives it its sticker. */
    public DrawableShape() {
        // A fresh Sticker gives readFromJson an object to write the id and path into.
        this.sticker = new Sticker();
    }

    void loadDrawable(Resources resources) {
        // With no path, or a file that fails to decode, drawable keeps its previous value, so a
        // first load leaves it null and draw paints nothing.
        Bitmap bitmap = sticker.filePath == null ? null : BitmapFactory.decodeFile(sticker.filePath);
        if (bitmap != null) {
            drawable = new BitmapDrawable(resources, bitmap);
        }
    }

    @Override
    public void writeToJson(JSONObject object) throws JSONException {
        super.writeToJson(object);
        object.put("sticker", sticker.id).put("file", sticker.filePath);
    }

    @Override
    public boolean readFromJson(JSONObject object) throws JSONException {
        // The null fallback leaves the id or path null when its key is absent, so a missing file
        // only means no image.
        sticker.id = object.optString("sticker", null);
        sticker.filePath = object.optString("file", null);
        // System resources are used here because this object holds no context.
        loadDrawable(Resources.getSystem());
        // The base class's result decides whether the restore succeeded.
        return super.readFromJson(object);
    }

    @Override
    public void draw(Canvas canvas) {
        drawAnimated(canvas, false);
    }

    public void drawAnimated(Canvas canvas, boolean animated) {
        if (drawable != null) {
            // The bounds are floats, and round() rounds each edge to the nearest int: for example,
            // left 10.4 and right 20.6 become 10 and 21.
            Rect rect = new Rect();
            bounds.round(rect);
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
    }
}
