package app.ui;

import android.view.View;

/**
 * A row that binds nothing.
 */
public class DividerHolder extends PaymentItemHolder {
    public DividerHolder(View view) {
        super(view);
    }
}
