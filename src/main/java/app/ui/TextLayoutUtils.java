/*
 * Turns a TextLayoutBuilder's settings and a width measure spec into a StaticLayout. It also reads
 * a layout's height and packs a width and a height into one long for Yoga's measure output.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import com.facebook.yoga.YogaMeasureOutput;

public final class TextLayoutUtils {
    /** Lays the text out in the spec's width: its size when EXACTLY, else the text's width capped by an AT_MOST size. */
    public static Layout buildLayout(Context context, TextLayoutBuilder builder, int widthSpec, CharSequence text) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(builder.textSizePx);
        paint.setTypeface(builder.typeface);
        int size = View.MeasureSpec.getSize(widthSpec);
        int mode = View.MeasureSpec.getMode(widthSpec);
        // For example, text that needs 120.3 px gives a width of 121. AT_MOST 100 caps this to
        // 100, EXACTLY 150 forces 150, and UNSPECIFIED keeps 121.
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        if (mode == View.MeasureSpec.EXACTLY || mode == View.MeasureSpec.AT_MOST && width > size) {
            width = size;
        }
        // CENTER maps to centre and TEXT_END to opposite. Anything else, including TEXT_START,
        // maps to normal.
        Layout.Alignment alignment = builder.alignment == TextAlignment.CENTER ? Layout.Alignment.ALIGN_CENTER
                : builder.alignment == TextAlignment.TEXT_END ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment)
                .setLineSpacing(builder.lineSpacingExtra, builder.lineSpacingMultiplier)
                .setMaxLines(builder.maxLines)
                .setEllipsize(builder.ellipsize)
                .build();
    }

    public static int getLayoutHeight(Layout layout) {
        // The bottom of the last line, so the height covers every line together with its spacing.
        return layout.getLineBottom(layout.getLineCount() - 1);
    }

    public static long packSize(int width, int height) {
        return YogaMeasureOutput.make(width, height);
    }
}
