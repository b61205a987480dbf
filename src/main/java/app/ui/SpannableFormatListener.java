/*
 * Callback handed to the linkifier while FormattedTextHolder binds a message; each spannable it
 * receives goes through the owning holder's formatLinks with the holder's link colour and false as
 * the last argument.
 */
package app.ui;

import android.text.Spannable;

public final class SpannableFormatListener implements SpannableCallback {
    public final FormattedTextHolder owner;

    public SpannableFormatListener(FormattedTextHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onSpannable(Spannable spannable) {
        FormattedTextHolder holder = this.owner;
        holder.formatLinks(spannable, holder.linkColor, false);
    }
}
