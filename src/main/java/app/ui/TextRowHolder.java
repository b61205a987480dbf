/*
 * A payment row whose whole view is the TextView that shows its text.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Row of a plain text.
 */
public class TextRowHolder extends PaymentRowHolder {
    public final TextView textView;

    public TextRowHolder(View view) {
        super(view);
        textView = (TextView) view;
    }
}
