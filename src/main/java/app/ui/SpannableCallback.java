package app.ui;

import android.text.Spannable;

/**
 * Hears a text once its spans are set.
 */
public interface SpannableCallback {
    void onSpannable(Spannable spannable);
}
