package app.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.style.URLSpan;

import java.util.List;

/**
 * Marks the links that a message names as link spans of its text.
 */
public class LinkSpanFormatter {
    public void apply(Context context, Spannable text, List<String> links, boolean all) {
        if (links == null) {
            return;
        }
        String s = text.toString();
        for (String link : links) {
            for (int i = s.indexOf(link); i >= 0; i = all ? s.indexOf(link, i + link.length()) : -1) {
                text.setSpan(new URLSpan(link), i, i + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
