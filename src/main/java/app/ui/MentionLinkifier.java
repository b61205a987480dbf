package app.ui;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;

import com.whatsapp.jid.Jid;

import java.util.List;

/**
 * Finds the web links of a text and colours its mentions (@number) of the given jids, then hands
 * the text to the callback.
 */
public class MentionLinkifier {
    public void linkify(SpannableStringBuilder text, int color, List<Jid> jids, SpannableCallback callback) {
        Linkify.addLinks(text, Linkify.WEB_URLS);
        if (jids != null) {
            String s = text.toString();
            for (Jid jid : jids) {
                String mention = "@" + jid.user;
                for (int i = s.indexOf(mention); i >= 0; i = s.indexOf(mention, i + 1)) {
                    text.setSpan(new ForegroundColorSpan(color), i, i + mention.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        callback.onSpannable(text);
    }
}
