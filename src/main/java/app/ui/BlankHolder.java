package app.ui;

import android.view.View;

/**
 * A blank row; bind clears its click listener.
 */
public class BlankHolder extends PaymentItemHolder {
    public final View view;

    public BlankHolder(View view) {
        super(view);
        this.view = view;
    }
}
