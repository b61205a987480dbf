/*
 * Draws a text status as a small thumbnail. The constructor sets the background colour from the
 * text data, or grey when there is none, and makes a white, centred, 8dp text paint. draw then
 * fills the bounds with a rounded rectangle and writes, centred, as much of the text from its
 * start as fits.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.zalbelia.TextData;

/**
 * A text status drawn as a thumbnail: the background colour, rounded by the radius, with the
 * start of the text in white.
 */
public class TextStatusDrawable extends Drawable {
    public final String text;
    public final TextData textData;
    /**
     * Corner radius in pixels, read on every draw. A caller sets it directly, and 0 gives square
     * corners.
     */
    public float radius;
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextStatusDrawable(Context context, EmojiLoader emojiLoader, SystemServices systemServices, AppPreferences preferences, String text, TextData textData) {
        this.text = text;
        this.textData = textData;
        background.setColor(textData == null ? 0xFF888888 : textData.backgroundColor);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(context.getResources().getDisplayMetrics().density * 8);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius, radius, background);
        // breakText measures forward from the first character and returns how many fit in 80% of
        // the width. For a 100px thumbnail, that is the prefix no wider than 80px.
        int end = textPaint.breakText(text, true, bounds.width() * 0.8f, null);
        // Baseline is centre minus (ascent + descent) / 2. With ascent -20 and descent 5 that is
        // +7.5, so the glyphs sit centred on the middle line.
        canvas.drawText(text, 0, end, bounds.exactCenterX(), bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        background.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
