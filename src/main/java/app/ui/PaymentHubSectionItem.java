/*
 * Section data for PaymentHubSectionHolder: title, subtitle, click listener and a transaction
 * list, of which the holder draws at most two rows; the list starts empty, not null.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PaymentHubSectionItem extends ListItem {
    public View.OnClickListener clickListener;
    public String title;
    public String subtitle;
    public List<PaymentTransaction> rows = new ArrayList();

    public PaymentHubSectionItem() {
        super(303);
    }
}
