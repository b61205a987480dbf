package app.ui;

import android.view.View;

/**
 * The row shown while the rows load.
 */
public class PlaceholderHolder extends PaymentRowHolder {
    public PlaceholderHolder(View view) {
        super(view);
    }
}
