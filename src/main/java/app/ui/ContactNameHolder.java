package app.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.zalbelia.TextEmojiLabel;

import java.util.List;
import java.util.Locale;

/**
 * A contact's name label: the name with the search terms in bold, in the normal or verified style.
 */
public class ContactNameHolder {
    public final TextEmojiLabel nameLabel;
    public final EphemeralController locale;

    public ContactNameHolder(TextEmojiLabel nameLabel, EphemeralController locale) {
        this.nameLabel = nameLabel;
        this.locale = locale;
    }

    public void bindName(String name, List<String> terms) {
        SpannableString text = new SpannableString(name);
        String lower = name.toLowerCase(Locale.ROOT);
        for (int i = 0; terms != null && i < terms.size(); i++) {
            int start = lower.indexOf(terms.get(i).toLowerCase(Locale.ROOT));
            if (start >= 0) {
                text.setSpan(new StyleSpan(Typeface.BOLD), start, start + terms.get(i).length(), 0);
            }
        }
        nameLabel.setText(text);
    }

    /** 0 is the normal title, 1 the verified one in bold. */
    public void setTitleStyle(int style) {
        nameLabel.setTypeface(null, style == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }
}
