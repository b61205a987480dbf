package app.ui;

import android.content.Context;
import android.util.TypedValue;

public final class TextLayoutBuilderFactory {
    /** A builder with the platform's default text size of 14sp. */
    public static TextLayoutBuilder create(Context context) {
        TextLayoutBuilder builder = new TextLayoutBuilder();
        builder.textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        return builder;
    }
}
