package app.ui;

import android.text.Layout;
import android.text.style.ImageSpan;

/** A measured text: its builder, final text, layout, baseline offset and image spans. */
public class TextMeasureResult {
    public TextLayoutBuilder builder;
    public CharSequence text;
    public Layout layout;
    public float baseline;
    public ImageSpan[] imageSpans;
}
