package app.ui;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalbelia.R;

/**
 * Row of a payment's message, with its links and mentions in the link colour.
 */
public class FormattedTextHolder extends PaymentItemHolder {
    public final TextView textView;
    public final int linkColor;
    public final LinkSpanFormatter formatter = new LinkSpanFormatter();
    public final MentionLinkifier linkifier = new MentionLinkifier();

    public FormattedTextHolder(View view) {
        super(view);
        textView = (TextView) view;
        linkColor = ContextCompat.getColor(view.getContext(), R.color.link_color);
    }

    /** Colours the text's links; the second pass colours only the links that have no colour yet. */
    public void formatLinks(Spannable text, int color, boolean firstPass) {
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (firstPass || text.getSpans(start, end, ForegroundColorSpan.class).length == 0) {
                text.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
