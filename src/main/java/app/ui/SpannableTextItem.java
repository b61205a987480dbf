/*
 * Row holding ready-made spannable text that SpannableTextHolder sets as-is; the builder is kept
 * by reference, not copied.
 */
package app.ui;

import android.text.SpannableStringBuilder;

public class SpannableTextItem extends ListItem {
    public SpannableStringBuilder text;

    public SpannableTextItem(SpannableStringBuilder spannableStringBuilder) {
        super(200);
        this.text = spannableStringBuilder;
    }
}
