package app.ui;

import android.view.View;

/**
 * The hub's section of the latest transactions.
 */
public class PaymentHubSectionHolder extends ClickableSectionHolder {
    public PaymentHubSectionHolder(View view) {
        super(view);
    }
}
