/*
 * Marks the named links in the text through LinkSpanFormatter, then colours the range of every
 * URLSpan found. The callback can then adjust the spannable before it is returned.
 */
package app.ui;

import android.text.SpannableString;

import java.util.List;

/**
 * A text with its named links marked and coloured.
 */
public final class TextLinkUtils {
    private TextLinkUtils() {
    }

    public static CharSequence linkify(String text, List<String> links, int color, SpannableCallback callback) {
        SpannableString s = new SpannableString(text);
        new LinkSpanFormatter().apply(null, s, links, true);
        for (android.text.style.URLSpan span : s.getSpans(0, s.length(), android.text.style.URLSpan.class)) {
            s.setSpan(new android.text.style.ForegroundColorSpan(color), s.getSpanStart(span), s.getSpanEnd(span), 0);
        }
        if (callback != null) {
            callback.onSpannable(s);
        }
        return s;
    }
}
