/*
 * Holds a row whose whole item view is the styled text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Row of a styled text.
 */
public class SpannableTextHolder extends PaymentItemHolder {
    public final TextView textView;

    public SpannableTextHolder(View view) {
        super(view);
        // The row's root view must itself be a TextView, or this cast throws.
        textView = (TextView) view;
    }
}
