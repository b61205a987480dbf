package app.ui;

import android.text.SpannableStringBuilder;

import java.util.List;

/** A text node: its text and text style, laid out by LayoutNode.measureNode. */
public class TextNode extends LayoutNode {
    public Runnable action;
    public String text = "";
    public Number textSize;
    public Number lineSpacing;
    public Number alignment;
    public Number maxLines;
    public Number color;
    public Number fontStyle;
    public String fontFamily;
    public String ellipsisString;
    public List spans;
    public List ellipsisSpans;
    public SpanColorSource colorSource;
    public boolean strikethrough;

    /** Joins the spans (each a CharSequence, with its own spans) into one text. */
    public static CharSequence buildSpannedText(List spans, RenderContext renderContext, TextNode textNode) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (Object span : spans) {
            builder.append((CharSequence) span);
        }
        return builder;
    }
}
