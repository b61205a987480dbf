package app.ui;

import android.view.View;

/**
 * A row that binds nothing.
 */
public class SpacerHolder extends PaymentItemHolder {
    public SpacerHolder(View view) {
        super(view);
    }
}
