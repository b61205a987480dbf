package app.ui;

import android.view.View;

/**
 * A row that runs its item's listener on a click.
 */
public class ClickableHolder extends PaymentItemHolder {
    public final View clickView;

    public ClickableHolder(View view) {
        super(view);
        clickView = view;
    }
}
