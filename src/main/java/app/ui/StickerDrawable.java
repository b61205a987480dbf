package app.ui;

import android.graphics.drawable.Drawable;

/**
 * A sticker's own drawable; its bounds start at the origin and give its size.
 */
public abstract class StickerDrawable extends Drawable {
}
