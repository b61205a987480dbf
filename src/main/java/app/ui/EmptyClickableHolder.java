package app.ui;

import android.view.View;

/**
 * A row that binds nothing.
 */
public class EmptyClickableHolder extends PaymentItemHolder {
    public EmptyClickableHolder(View view) {
        super(view);
    }
}
